package com.alvoria.alvoria.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Fetches the unread messages once and shows the local notifications for those not yet notified,
 * without queueing further polls.
 */
@HiltWorker
class TestNotificationWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val userRepository: UserRepository,
    private val repository: UnreadCountRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val user = userRepository.loggedInUser() ?: return Result.success()

        repository.updateUnreadMessages(user.userOrganisations, user.alvoriaUserId).onSuccess { counts ->
            UnreadMessagesNotifier.notifyNew(applicationContext, repository, counts.unnotified)
        }
        return Result.success()
    }
}

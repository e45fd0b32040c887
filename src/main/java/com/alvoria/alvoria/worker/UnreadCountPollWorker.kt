package com.alvoria.alvoria.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

/**
 * One poll of the unread messages; it queues the next poll itself, so polling stops once the user
 * has logged out.
 */
@HiltWorker
class UnreadCountPollWorker @AssistedInject constructor(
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
        schedule(applicationContext, inputData.getInt(KEY_INTERVAL_SECONDS, 0))
        return Result.success()
    }

    companion object {
        const val WORK_NAME = "unreadCountPoll"
        private const val KEY_INTERVAL_SECONDS = "intervalSeconds"

        /**
         * Replaces any queued poll, so only one chain of polls runs.
         */
        fun schedule(context: Context, intervalSeconds: Int) {
            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<UnreadCountPollWorker>()
                    .setInitialDelay(intervalSeconds.toLong(), TimeUnit.SECONDS)
                    .setInputData(workDataOf(KEY_INTERVAL_SECONDS to intervalSeconds))
                    .build()
            )
        }
    }
}

package com.alvoria.alvoria.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Fetches the unread messages once, then hands over to UnreadCountPollWorker at the site's poll
 * interval. Nothing is scheduled when no one is logged in or the site has polling off.
 */
@HiltWorker
class UnreadCountStarterWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted params: WorkerParameters,
    private val userRepository: UserRepository,
    private val repository: UnreadCountRepository,
    private val configRepository: ConfigRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val user = userRepository.loggedInUser() ?: return Result.success()
        if (!configRepository.canPollUnreadCount()) return Result.success()

        repository.updateUnreadMessages(user.userOrganisations, user.alvoriaUserId)
        UnreadCountPollWorker.schedule(applicationContext, configRepository.unreadPollIntervalInSeconds())
        return Result.success()
    }

    companion object {
        const val WORK_NAME = "unreadCountStarter"
    }
}

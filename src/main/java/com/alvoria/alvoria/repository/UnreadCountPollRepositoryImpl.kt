package com.alvoria.alvoria.repository

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.alvoria.alvoria.worker.UnreadCountStarterWorker
import com.alvoria.unread_counts_domain.repository.UnreadCountPollRepository

/**
 * Starts polling through UnreadCountStarterWorker, which schedules the repeating poll. Without
 * replaceExisting a poll that is already queued or running is kept.
 */
class UnreadCountPollRepositoryImpl : UnreadCountPollRepository {
    override fun startUnreadCountPoll(context: Context, replaceExisting: Boolean) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            UnreadCountStarterWorker.WORK_NAME,
            if (replaceExisting) ExistingWorkPolicy.REPLACE else ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<UnreadCountStarterWorker>().build()
        )
    }
}

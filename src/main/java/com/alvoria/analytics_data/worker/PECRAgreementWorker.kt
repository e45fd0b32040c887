/*
 * Records a user's PECR agreement choice in the background through WorkManager. The companion's
 * pecrAgreement builds a one-time request that carries the accepted flag and both user ids as
 * input data, tags it and sets a linear backoff. doWork reads those values back under the same
 * keys and hands them to PrivacyRepository.agreeToPecr. When that call does not succeed, the
 * worker returns retry, so WorkManager runs it again after the backoff. pecrAgreement only builds
 * the request, so the caller must enqueue it.
 */
package com.alvoria.analytics_data.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.alvoria.analytics_domain.repository.PrivacyRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

/**
 * WorkManager supplies context and params at run time through the assisted parameters, and Hilt
 * supplies the repository.
 */
@HiltWorker
class PECRAgreementWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val repository: PrivacyRepository
) : CoroutineWorker(context, params) {

    companion object {
        /**
         * Every request built by pecrAgreement carries this tag, so callers can find or cancel all
         * pending agreement work by it.
         */
        const val TAG = "pecrAgreement"

        /**
         * pecrAgreement writes input data under these keys and doWork reads it under them, so both
         * sides must use identical keys.
         */
        const val SWITCH_USER_ID = "switch_userId"
        const val ALVORIA_USER_ID = "alvoria_userId"
        const val ACCEPTED = "accepted"

        fun pecrAgreement(
            accepted: Boolean,
            switchUserId: Long,
            alvoriaUserId: String
        ): OneTimeWorkRequest {
            val data = Data.Builder()
                .putBoolean(ACCEPTED, accepted)
                .putLong(SWITCH_USER_ID, switchUserId)
                .putString(ALVORIA_USER_ID, alvoriaUserId)
                .build()

            return OneTimeWorkRequestBuilder<PECRAgreementWorker>()
                .setInputData(data)
                .addTag(TAG)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build()
        }
    }

    override suspend fun doWork(): Result {
        // Missing input falls back to -1 for the switch id, null for the alvoria id and false for
        // accepted.
        val switchUserId = inputData.getLong(SWITCH_USER_ID, -1)
        val alvoriaUserId = inputData.getString(ALVORIA_USER_ID)
        val accepted = inputData.getBoolean(ACCEPTED, false)

        // The values are forwarded unchanged, so a -1 or null that comes from missing input
        // reaches the repository as is.
        val result = repository.agreeToPecr(
            agree = accepted,
            switchUserId = switchUserId,
            alvoriaUserId = alvoriaUserId
        )

        // An unsuccessful agreement runs again after the configured backoff.
        return if (result.isSuccess) {
            Result.success()
        } else {
            Result.retry()
        }
    }
}

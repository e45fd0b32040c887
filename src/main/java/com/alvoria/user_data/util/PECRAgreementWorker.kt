/*
 * Sends a user's PECR agreement choice to the logged-in user repository as background work.
 * Callers build the request with pecrAgreement, which stores the choice and the user id in the
 * input data and tags it. They then enqueue it, and doWork reads the values back under the same
 * keys.
 */
package com.alvoria.user_data.util

import android.annotation.SuppressLint
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

@HiltWorker
internal class PECRAgreementWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val repository: LoggedInUserRepository,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // -1 is the value returned when no user id was supplied; that work counts as done rather
        // than failed, and nothing is sent.
        val loggedInUserId = inputData.getLong(USER_ID, -1L)
        if (loggedInUserId == -1L) {
            return Result.success()
        }
        // A missing flag reads as false, so absent input is sent as a refusal.
        val accepted = inputData.getBoolean(ACCEPTED, false)

        // The return inside onSuccess leaves doWork itself, so only a successful call reaches
        // success; any other outcome falls through to Result.failure, which ends the work without
        // a retry.
        repository.agreeToPecr(
            accepted = accepted,
            userId = loggedInUserId,
            setLocalTermsAgreedWithPecr = true,
            context = applicationContext
        ).onSuccess {
            return Result.success()
        }
        return Result.failure()
    }

    companion object {
        const val TAG = "pecrAgreement"

        /**
         * The request is returned for the caller to enqueue, which the EnqueueWork lint check
         * would otherwise flag.
         */
        @SuppressLint("EnqueueWork")
        fun pecrAgreement(
            accepted: Boolean,
            userId: Long
        ): OneTimeWorkRequest {
            val data = Data.Builder()
                .putBoolean(ACCEPTED, accepted)
                .putLong(USER_ID, userId)
                .build()

            // The tag lets callers look up or cancel all PECR agreement work by TAG.
            return OneTimeWorkRequestBuilder<PECRAgreementWorker>()
                .setInputData(data)
                .addTag(TAG)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10_000,
                    TimeUnit.MILLISECONDS
                )
                .build()
        }

        const val USER_ID: String = "userId"
        const val ACCEPTED: String = "accepted"
    }
}

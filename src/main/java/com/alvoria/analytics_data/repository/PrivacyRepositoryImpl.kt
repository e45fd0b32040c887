/*
 * Decides whether analytics consent is known and given, choosing between the alvoria user, the
 * switch user and agreements kept in SystemPreferences, and records new answers. Before login,
 * answers go only to the pre-sign-up preference. After login, agreeToPecr queues a
 * PECRAgreementWorker job carrying both user ids. The id-taking agreeToPecr checks those ids
 * against whoever is logged in when it runs. checkPecrAgreementAfterAuth reconciles a pre-sign-up
 * answer with the remote value after login.
 */
package com.alvoria.analytics_data.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_data.worker.PECRAgreementWorker
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.LoggedInUserRepository

class PrivacyRepositoryImpl(
    private val switchUserRepository: LoggedInUserRepository,
    private val alvoriaUserRepository: UserRepository,
    private val systemPreferences: SystemPreferences,
) : PrivacyRepository {

    override fun hasUserAcceptedAnalytics(): Boolean {
       // This gives false whenever isAppPecrCompliantWithUser does, so the branches below run only
       // once some answer exists.
       if(isAppPecrCompliantWithUser() != true) return false
        val alvoriaUser = alvoriaUserRepository.loggedInUser()
        val switchUser = switchUserRepository.loggedInUser()

        // The alvoria user's stored answer takes precedence over the switch user's, and the local
        // agreement is the fallback.
        return if (alvoriaUser != null) {
            alvoriaUser.onboarding?.hasAcceptedCookies ?: systemPreferences.localPecrAgreement()
        } else if (switchUser != null) {
            switchUser.pecrAccepted ?: systemPreferences.localPecrAgreement()
        } else {
            systemPreferences.preSignUpPecrAgreement() ?: false
        }
    }

    /**
     * The source is chosen once, from who is logged in at call time, so a later alvoria login is
     * not followed. Unlike the sync check, this falls back to null rather than to local
     * preferences.
     */
    override fun hasUserAcceptedAnalyticsLive(): LiveData<Boolean?> {
        val user = alvoriaUserRepository.loggedInUser()

        return if (user != null) {
            alvoriaUserRepository.loggedInUserLive().map { alvoriaUser ->
                alvoriaUser?.onboarding?.hasAcceptedCookies
            }
        } else {
            switchUserRepository.loggedInUserLive().map { switchUser ->
                switchUser?.pecrAccepted
            }
        }
    }

    /**
     * This reports whether an answer is known, not whether it was yes: hasAcceptedCookies = false
     * still gives true. With no user logged in, only the presence of a pre-sign-up answer matters.
     */
    override fun isAppPecrCompliantWithUser(): Boolean {
        val alvoriaUser = alvoriaUserRepository.loggedInUser()

        return if (alvoriaUser != null) {
            alvoriaUser.onboarding?.hasAcceptedCookies?.let { true }
                ?: systemPreferences.localPecrAgreement()
        } else {
            val switchUser = switchUserRepository.loggedInUser()
            if (switchUser != null) {
                switchUser.pecrAccepted?.let { true } ?: systemPreferences.localPecrAgreement()
            } else {
                systemPreferences.preSignUpPecrAgreement() != null
            }
        }
    }

    override suspend fun agreeToPecr(agree: Boolean, context: Context) {
        // With no one logged in there is no id to send, so the answer waits in preferences until
        // checkPecrAgreementAfterAuth reads it.
        if (switchUserRepository.loggedInUser() == null && alvoriaUserRepository.loggedInUser() == null) {
            systemPreferences.setPreSignUpPecrAgreement(agree)
            return
        }

        // A missing alvoria id is sent as an empty string, which the id-taking agreeToPecr treats
        // as absent through isNullOrBlank.
        val pecrWorker = PECRAgreementWorker.pecrAgreement(
            accepted = agree,
            switchUserId = switchUserRepository.loggedInUser()?.id.orZero(),
            alvoriaUserId = alvoriaUserRepository.loggedInUser()?.alvoriaUserId ?: ""
        )
        // REPLACE under one fixed name means a newer answer cancels any pending one, so only the
        // latest choice is sent.
        WorkManager.getInstance(context).beginUniqueWork(
            "pecrAgreement",
            ExistingWorkPolicy.REPLACE,
            pecrWorker
        ).enqueue()
    }

    override suspend fun checkPecrAgreementAfterAuth(
        remoteAcceptedValue: Boolean?,
        context: Context?
    ) {
        if (context == null) return
        val preSignUpPecrAgreement = systemPreferences.preSignUpPecrAgreement()
        when {
            // When the pre-sign-up answer differs from the remote one, the local choice wins and
            // is sent; when they match, it is only stored. For example, pre-sign-up false and
            // remote true sends false.
            preSignUpPecrAgreement != null && remoteAcceptedValue != null -> {
                if (preSignUpPecrAgreement != remoteAcceptedValue) {
                    agreeToPecr(preSignUpPecrAgreement, context)
                } else {
                    systemPreferences.setLocalPecrAgreement(remoteAcceptedValue)
                }
            }

            preSignUpPecrAgreement != null -> {
                systemPreferences.setLocalPecrAgreement(preSignUpPecrAgreement)
                agreeToPecr(preSignUpPecrAgreement, context)
            }

            remoteAcceptedValue != null -> {
                systemPreferences.setLocalPecrAgreement(remoteAcceptedValue)
            }
        }
    }

    override suspend fun agreeToPecr(
        agree: Boolean,
        switchUserId: Long?,
        alvoriaUserId: String?
    ): Result<Any?> {
        // A non-blank alvoria id takes precedence over the switch user id.
        return if (alvoriaUserId.isNullOrBlank()) {
            if (switchUserId.orZero() > 0) {
                val switchUser: User? = switchUserRepository.loggedInUser()
                if (switchUser?.id != null && switchUserId == switchUser.id) {
                    switchUserRepository.agreeToPecr(agree)
                } else {
                    // user changed - this request can be discarded
                    Result.success("")
                }
            } else {
                Result.success("")
            }
        } else {
            val alvoriaUser = alvoriaUserRepository.loggedInUser()

            // A request queued for an alvoria user who has since logged out or changed ends as an
            // empty success rather than being applied to someone else.
            if (alvoriaUser == null || alvoriaUser.alvoriaUserId != alvoriaUserId) {
                Result.success("")
            } else {
                alvoriaUserRepository.agreeToPecr(agree)
            }
        }
    }
}

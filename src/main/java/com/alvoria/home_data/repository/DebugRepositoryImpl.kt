/*
 * Exposes debug actions that reset local app state: auth tokens, security settings, recent items,
 * walkthrough flags, the logged-in user and stored survey data. Each method forwards to one or
 * more injected repositories or DAOs. Storage work mostly runs in a background coroutine, so those
 * calls return before the change is applied and callers get no completion signal. The walkthrough
 * and cookie-delete methods run on the caller's thread instead.
 */
package com.alvoria.home_data.repository

import com.alvoria.alvoria_user_domain.repository.AlvoriaLogoutRepository
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_networking.auth.AuthTokenRepository
import com.alvoria.core_networking.auth.AuthTokenType
import com.alvoria.core_storage.dao.config.SecurityDao
import com.alvoria.core_storage.dao.recent.RecentItemDao
import com.alvoria.home_domain.repository.DebugRepository
import com.alvoria.survey_domain.model.SurveyType
import com.alvoria.survey_domain.repository.SurveyRepository
import com.alvoria.user_domain.repository.UserFeaturesRepository
import com.talsano.surveys.Talsano
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebugRepositoryImpl(
    private val alvoriaTokenRepository: AuthTokenRepository,
    private val securityDao: SecurityDao,
    private val recentItemDao: RecentItemDao,
    private val featuresRepository: UserFeaturesRepository,
    private val alvoriaLogoutRepository: AlvoriaLogoutRepository,
    private val userPreferences: UserPreferences,
    private val surveyRepository: SurveyRepository,
) : DebugRepository {
    /**
     * A shared scope on the Default dispatcher used by the fire-and-forget methods; launches from
     * different calls are not ordered against each other.
     */
    private val coroutine = CoroutineScope(Dispatchers.Default)

    /**
     * A deleteAlvoriaCookie call made during the wait is undone, because the random cookie is saved
     * afterwards.
     */
    override fun expireAlvoriaCookie(delay: Long) {
        coroutine.launch {
            // Replace the stored cookie with a random, invalid one after the delay
            delay(delay)
            alvoriaTokenRepository.saveToken(UUID.randomUUID().toString(), AuthTokenType.COOKIE)
        }
    }

    override fun deleteAlvoriaCookie() {
        // Runs synchronously, so the tokens are gone by the time this returns.
        alvoriaTokenRepository.deleteTokens()
    }

    override fun deleteSecurityPin() {
        // Both keys are removed in one coroutine, so the PIN and the touch setting are cleared
        // together in that order.
        coroutine.launch {
            securityDao.deleteItem("Pin")
            securityDao.deleteItem("TouchEnabled")
        }
    }

    override fun deleteRecentItems() {
        coroutine.launch {
            recentItemDao.clear()
        }
    }

    override fun clearContactGpWalkthrough() {
        // Each walkthrough reset removes one stored bool feature, so the walkthrough's seen state
        // no longer exists.
        featuresRepository.deleteBoolFeature("home_walkthrough_gp_contacts_seen_9.2.0")
    }

    override fun clearWorkspaceWalkthrough() {
        featuresRepository.deleteBoolFeature("alvoria_workspace_walkthrough_seen_9.4.0")
    }

    override fun clearHospitalContextWalkthrough() {
        featuresRepository.deleteBoolFeature("hospital_context_walkthrough_seen_9.4.0")
    }

    override fun clearDirectoryWalkthrough() {
        featuresRepository.deleteBoolFeature("home_directory_walkthrough_seen_9.8.0")
    }

    override fun clearInboxWalkthrough() {
        featuresRepository.deleteBoolFeature("home_inbox_walkthrough_seen_9.8.0")
    }

    override fun clearScribeTooltip() {
        featuresRepository.deleteBoolFeature("home_scribe_walkthrough_seen_10.0.0")
    }

    override fun clearScribeTutorial() {
        // The tutorial has state in two places, and both must be cleared for it to show again.
        featuresRepository.deleteBoolFeature("scribe_intended_use_accepted_v1")
        userPreferences.clearScribeWalkthroughStatus()
    }

    override fun deleteAlvoriaUser() {
        coroutine.launch {
            alvoriaLogoutRepository.clearLocalStorageForLogout()
        }
    }

    override fun clearAllSurveyData() {
        // The Talsano reset happens on the caller's thread, while the stored surveys are cleared
        // later in the background.
        Talsano.reset()
        GlobalScope.launch(Dispatchers.Default) {
            // Iterates every SurveyType entry, so survey types added to the enum are cleared as
            // well.
            SurveyType.entries.forEach { surveyRepository.clearSurvey(it) }
        }
    }

    override fun resetSatisfactionSurvey() {
        // Reset only the satisfaction survey
        GlobalScope.launch(Dispatchers.Default) {
            surveyRepository.clearSurvey(SurveyType.APP_SATISFACTION)
        }
    }
}

/*
 * Decides whether to show the merged-auth banner and what it says. It returns null when a
 * logged-in Alvoria user, enabled switch auth, a UHL email or a non-matching site rules the banner
 * out. Otherwise it builds a countdown banner from the days until expiry, or a full-message banner
 * when that count is null. The first non-null result also records the viewed event.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.extensions.isUhlEmailDomain
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.home_domain.R
import com.alvoria.home_domain.model.AuthBannerData
import com.alvoria.user_domain.repository.LoggedInUserRepository

class DisplayAlvoriaAuthBannerUseCase(
    private val switchUserRepository: LoggedInUserRepository,
    private val alvoriaUserRepository: UserRepository,
    private val systemPreferences: SystemPreferences,
    private val eventTracker: EventTracker
) {
    /**
     * Set on the first non-null banner and never reset, so only a new instance tracks the event
     * again.
     */
    private var hasTracked = false

    /**
     * Branches are checked in order and the first match wins, so the Alvoria-user and switch-auth
     * check overrides every later one.
     */
    operator fun invoke(): AuthBannerData? = when {

        alvoriaUserRepository.loggedInUser() != null || systemPreferences.isSwitchAuthEnabled() ->
            null

        switchUserRepository.loggedInUser()?.email?.isUhlEmailDomain() == true ->
            // No banner for UHL email domains
            null

        // No selected site gives null, which is not true, so there is no banner. Otherwise a site
        // qualifies if merged auth is enforced for all hospitals or any favourite hospital id is
        // listed: favourites [4, 7] against listed [7] reach the else branch.
        systemPreferences.selectedSite()?.let {
            it.mergedAuthEnforcedForAllHospitals || switchUserRepository.favouriteWorkspaces()
                .map { workspace -> workspace.hospital.id }
                .any { hospitalId -> it.mergedAuthHospitalIds.contains(hospitalId) }
        } != true ->
            null

        else ->
            systemPreferences.daysToSwitchAuthExpiry()?.let { daysRemaining ->
                AuthBannerData(
                    fullMessage = null,
                    prefix = UIText.StringResource(R.string.auth_banner_prefix),
                    bold = if (daysRemaining == 1) {
                        // Only exactly one day uses the singular string, and every other count,
                        // including 0, takes the plural format.
                        UIText.StringResource(R.string.one_day)
                    } else {
                        // For example, 5 days becomes DynamicString("5") inside the days format.
                        UIText.FormatString(R.string.days, UIText.DynamicString(daysRemaining.toString()))
                    },
                    suffix = UIText.Empty

                )
            }
                ?: AuthBannerData(
                    fullMessage = UIText.StringResource(R.string.auth_banner_full_message),
                    prefix = UIText.Empty,
                    bold = UIText.Empty,
                    suffix = UIText.Empty
                )

    }?.also {
        // The viewed event is tracked only once per instance.
        if (!hasTracked) {
            // The flag is set before tracking, so it stays set even if track throws.
            hasTracked = true
            eventTracker.track(NamedEvent("alvoria-merged-auth-banner-viewed"))
        }
    }
}

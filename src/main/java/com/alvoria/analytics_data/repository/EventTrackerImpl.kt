/*
 * Sends analytics to Rudderstack and Mixpanel for the logged-in user, but only when
 * canTrackAnalytics allows it. An observer started at construction identifies the user in both
 * services on each login and clears the cached ids on logout. The cached ids suppress repeat
 * identify calls for an unchanged user. Ordinary events go only to Rudderstack, and experiment
 * exposures go only to Mixpanel.
 */
package com.alvoria.analytics_data.repository

import android.content.Context

import androidx.lifecycle.Observer

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.TrackableEvent
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.SystemPermissionUtil
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderProperty
import com.rudderstack.android.sdk.core.RudderTraits

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

internal class EventTrackerImpl(
    private val rudderClient: RudderClient,
    private val buildRepository: BuildRepository,
    private val alvoriaUser: UserRepository,
    private val privacyRepository: PrivacyRepository,
    private val securityPinRepository: SecurityPinRepository,
    private val mixpanelApi: MixpanelAPI,
    private val context: Context,
    private val systemPreferences: SystemPreferences
) : EventTracker {

    /**
     * Holds the last id sent to Rudderstack. An empty string means none has been sent yet, so any
     * real id differs from it.
     */
    private var previousRudderstackId: String? = null
    /**
     * Holds the last id sent to Mixpanel. It is null after logout and empty after reset.
     */
    private var previousMixpanelId: String? = null

    init {
        previousRudderstackId = ""
        // LiveData.observeForever must be called on the main thread, so registration is launched
        // on Dispatchers.Main.
        GlobalScope.launch(Dispatchers.Main) {
            alvoriaUser.loggedInUserLive().observeForever(
                Observer {
                    // Logout clears only the caches, not the services, so the next logged-in
                    // user's id no longer matches and is identified again.
                    if (it == null) {
                        previousRudderstackId = ""
                        previousMixpanelId = null
                    } else {
                        identifyRudderstackUser(it.analyticsUserIdentifier)
                        identifyMixpanelUser(it.analyticsUserIdentifier)
                    }
                }
            )
        }
    }

    /**
     * previousMixpanelId is set to a non-null value first, so identifyMixpanelUser(null) always
     * resets Mixpanel when tracking is allowed.
     */
    override fun reset() {
        previousRudderstackId = ""
        previousMixpanelId = ""

        rudderClient.reset(true)

        identifyMixpanelUser(null)
    }

    override fun identify() {
        // This re-sends only the Rudderstack identify and returns silently when nobody is logged
        // in.
        val id = alvoriaUser.loggedInUser()?.analyticsUserIdentifier ?: return
        identifyRudderstackUser(id)
    }

    private fun identifyRudderstackUser(userId: String?) {
        // The consent check comes before the cache update, so an identify blocked by consent is
        // sent again once tracking becomes allowed.
        if (canTrackAnalytics().not()) return
        if (previousRudderstackId == userId) return
        previousRudderstackId = userId

        val traits = RudderTraits()
        alvoriaUser.loggedInUser()?.let {
            val pinSetupDate = securityPinRepository.securityPinSetupDate(it.alvoriaUserId)
            // The trait holds a date rather than a boolean. It is the recorded setup date, or a
            // fixed fallback date if a pin exists without one, or null otherwise.
            traits.put(
                "hasMobilePinEnabled",
                pinSetupDate ?: if (securityPinRepository.hasUserSetSecurityPin(it.alvoriaUserId)) {
                    Date(1750114800000)
                } else {
                    null
                }
            )
            traits.put(
                "hasMobileBiometricEnabled",
                securityPinRepository.biometricsEnabled(it.alvoriaUserId)
            )
            traits.put(
                "hasMobileBiometricAvailable",
                securityPinRepository.isBiometricsAvailableForDevice()
            )
            traits.put(
                "accountUserRole",
                it.role.type.key
            )
            traits.put(
                "hasPushNotificationEnabled",
                SystemPermissionUtil.hasNotificationPermissionBeenGranted(context)
            )
        }

        rudderClient.identify(
            userId,
            traits,
            null
        )
    }

    private fun identifyMixpanelUser(distinctId: String?) {
        if (canTrackAnalytics().not()) return
        if (previousMixpanelId == distinctId) return
        previousMixpanelId = distinctId
        // A null or blank id counts as anonymous. For example, reset() passes null, which resets
        // Mixpanel and identifies it with a fresh random UUID.
        var idToSet = distinctId ?: ""
        if (idToSet.isBlank()) {
            mixpanelApi.reset()
            idToSet = UUID.randomUUID().toString()
        }
        mixpanelApi.identify(idToSet, true)
        // An empty property object is set on the people profile, and flags are reloaded for the
        // new distinct id.
        mixpanelApi.people.set(JSONObject())
        mixpanelApi.flags.loadFlags()
    }

    /**
     * Example: countryCode "GB" lowercases to "gb" and passes on any build. A missing site becomes
     * an empty string and passes only on non-release builds.
     */
    private fun canTrackAnalytics(): Boolean {
        // Only permit tracking if the user has opted in and either the selected site is in the UK or it's not a release build.
        return privacyRepository.hasUserAcceptedAnalytics() &&
            (systemPreferences.selectedSite()?.countryCode?.lowercase().orEmpty() == "gb" ||
                buildRepository.isReleaseVersion().not())
    }

    override fun track(analytic: TrackableEvent) {
        submitToRudderstack(analytic.name, analytic.version, analytic.hasError, analytic.properties())
    }

    /**
     * After a reset, this is the random UUID chosen in identifyMixpanelUser.
     */
    override fun mixpanelId(): String? = mixpanelApi.distinctId

    override fun trackExperiment(experiment: String, variant: String) {
        if (canTrackAnalytics().not()) return
        // The backslash only escapes Kotlin string templating, so the event name is literally
        // $experiment_started.
        mixpanelApi.track(
            "\$experiment_started",
            JSONObject(
                mapOf(
                    "Experiment name" to experiment,
                    "Variant name" to variant
                )
            )
        )
    }

    private fun submitToRudderstack(
        event: String,
        version: Int,
        hasError: Boolean,
        eventProperties: Map<String, Any>
    ) {
        if (canTrackAnalytics().not()) return
        // These four base fields go on every event, and userIsLoggedIn is checked again for each
        // event.
        val props = RudderProperty()
            .putValue(
                mapOf(
                    "eventUserType" to "HealthcareProfessional",
                    "eventVersion" to version,
                    "hasError" to hasError,
                    "userIsLoggedIn" to (alvoriaUser.loggedInUser() != null)
                )
            )

        // The user id is added only when someone is logged in, and the organisation id only when
        // that user also has an active workspace.
        alvoriaUser.loggedInUser()?.let {
            it.activeWorkspace?.let { workspace ->
                props.put(
                    "userOrganisationId",
                    workspace.id
                )
            }
            props.put("userId", it.analyticsUserIdentifier)
        }

        // Caller properties are added last, after the base and user fields.
        if (eventProperties.isNotEmpty()) {
            props.putValue(eventProperties)
        }

        rudderClient.track(event, props)
    }
}

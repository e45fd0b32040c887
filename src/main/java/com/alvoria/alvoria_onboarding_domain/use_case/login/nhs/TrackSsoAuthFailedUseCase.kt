/*
 * Sends one analytics event each time SSO authentication fails. The event is labelled with the
 * feature's trackKey as the flow and with a reason chosen by the caller's flag.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.nhs

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSsoAuthFailedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(
        feature: AlvoriaFeature,
        onFetchUser: Boolean,
    ) {
        // True gives the reason switch-user and false gives auth.
        val reason = if (onFetchUser) "switch-user" else "auth"
        eventTracker.track(NamedEvent("sso-auth-failed", mapOf("flow" to feature.trackKey, "reason" to reason)))
    }
}

package com.alvoria.alvoria_onboarding_domain.use_case.login.nhs

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackLoginFailedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(
        feature: AlvoriaFeature,
        sso: Boolean,
    ) {
        val type = if (sso) "sso" else "password"
        // AUTH sends "login-failed" without a flow. Only the three features listed below send
        // "alvoria-login-failed" with their trackKey. Any other feature sends nothing.
        when (feature) {
            AlvoriaFeature.AUTH -> {
                eventTracker.track(NamedEvent("login-failed", mapOf("type" to type)))
            }
            AlvoriaFeature.PATIENT_SEARCH,
            AlvoriaFeature.MESSAGE_GP,
            AlvoriaFeature.BANNER,
            -> {
                eventTracker.track(NamedEvent("alvoria-login-failed", mapOf("flow" to feature.trackKey, "type" to type)))
            }
            else -> {
                // other features are not tracked
            }
        }
    }
}

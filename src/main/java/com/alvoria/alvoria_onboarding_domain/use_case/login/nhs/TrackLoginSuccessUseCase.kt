package com.alvoria.alvoria_onboarding_domain.use_case.login.nhs

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackLoginSuccessUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(
        feature: AlvoriaFeature,
        sso: Boolean,
        isSwitchAuth: Boolean,
    ) {
        val type = if (sso) "sso" else "password"
        // AUTH sends "Manual login success". The three features listed below send
        // "alvoria-login-success" with their trackKey. Any other feature sends nothing.
        when (feature) {
            AlvoriaFeature.AUTH -> {
                // isSwitchAuth only affects AUTH events. The other features ignore it.
                val authType = if (isSwitchAuth) "switch" else "alvoria"

                eventTracker.track(NamedEvent("Manual login success", mapOf("auth-type" to authType, "type" to type)))
            }
            AlvoriaFeature.PATIENT_SEARCH,
            AlvoriaFeature.MESSAGE_GP,
            AlvoriaFeature.BANNER,
            -> {
                eventTracker.track(NamedEvent("alvoria-login-success", mapOf("flow" to feature.trackKey, "type" to type)))
            }
            else -> {
                // other features are not tracked
            }
        }
    }
}

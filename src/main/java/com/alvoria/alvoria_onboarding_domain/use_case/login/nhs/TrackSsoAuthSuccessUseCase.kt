package com.alvoria.alvoria_onboarding_domain.use_case.login.nhs

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackSsoAuthSuccessUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(feature: AlvoriaFeature) {
        // Records the "alvoria-auth-sso" event, with the feature's trackKey sent as the flow
        // property.
        eventTracker.track(NamedEvent("alvoria-auth-sso", mapOf("flow" to feature.trackKey)))
    }
}

package com.alvoria.quick_dial_domain

import com.alvoria.analytics_domain.repository.EventTracker

class TrackSuggestionSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke() {
        // Sent with no params, flagged as navigation rather than interaction.
        eventTracker.track(
            eventName = "quick-dial-suggestion",
            navigation = true,
            interaction = false,
        )
    }
}

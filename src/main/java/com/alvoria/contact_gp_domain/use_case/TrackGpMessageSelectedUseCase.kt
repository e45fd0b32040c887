/*
 * Records a tap on the message option for a GP through the event tracker, tagging whether it came
 * from search or from a prompt and which practice it was.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.model.AnalyticEventKey
import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackGpMessageSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Same keys as the address and website events plus from-prompt.
     */
    operator fun invoke(fromSearch: Boolean, fromPrompt: Boolean, gpName: String) {
        // Both flags are sent even when false, so every event carries all three keys.
        eventTracker.track(
            NamedEvent(
                "contact-gp-message-tapped",
                mapOf(
                    AnalyticEventKey.FROM_SEARCH to fromSearch,
                    AnalyticEventKey.GP_NAME to gpName,
                    AnalyticEventKey.FROM_PROMPT to fromPrompt,
                ),
            ),
        )
    }
}

/*
 * Turns the walkthrough button flags into one WalkthroughButtonClicked event, passing the
 * onboarding flag through unchanged.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.walkthrough.HomeWalkthroughAnalytics
import com.alvoria.analytics_domain.repository.EventTracker

class TrackWalkthroughOptionSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(
        didStart: Boolean,
        didCancel: Boolean,
        didClose: Boolean,
        onboarding: Boolean,
    ) {
        // The flags are checked in the order start, cancel, close, so if didStart and didCancel
        // are both true the event reports START. If all three are false, the option still reports
        // CLOSE.
        eventTracker.track(
            HomeWalkthroughAnalytics.WalkthroughButtonClicked(
                option = when {
                    didStart -> HomeWalkthroughAnalytics.WalkthroughOption.START
                    didCancel -> HomeWalkthroughAnalytics.WalkthroughOption.CANCEL
                    didClose -> HomeWalkthroughAnalytics.WalkthroughOption.CLOSE
                    else -> HomeWalkthroughAnalytics.WalkthroughOption.CLOSE
                },
                onboarding = onboarding,
            ),
        )
    }
}

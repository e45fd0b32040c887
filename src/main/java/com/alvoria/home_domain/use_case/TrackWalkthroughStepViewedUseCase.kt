/*
 * Maps a home page walkthrough step to its analytics step and sends a WalkthroughViewed event. The
 * onboarding flag chooses ONBOARDING or NONE as the origin.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.analytics_domain.model.analytics.walkthrough.HomeWalkthroughAnalytics
import com.alvoria.analytics_domain.model.analytics.walkthrough.WalkthroughAnalytics
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.home_domain.model.HomePageWalkthrough

class TrackWalkthroughStepViewedUseCase(private val eventTracker: EventTracker) {

    operator fun invoke(step: HomePageWalkthrough, start: Boolean, onboarding: Boolean) {
        // start overrides step: when start is true the event reports Start, whatever step is
        // passed.
        val homeWalkthroughStep = if (start) {
            HomeWalkthroughAnalytics.HomeWalkthroughStep.Start
        } else {
            // Only SCRIBE, DIRECTORY, INBOX and WORKSPACES map to a named step. Any other value,
            // such as CONTACT_GP, returns early and no event is sent.
            when (step) {
                HomePageWalkthrough.SCRIBE -> HomeWalkthroughAnalytics.HomeWalkthroughStep.Scribe
                HomePageWalkthrough.DIRECTORY -> HomeWalkthroughAnalytics.HomeWalkthroughStep.Directory
                HomePageWalkthrough.INBOX -> HomeWalkthroughAnalytics.HomeWalkthroughStep.Inbox
                HomePageWalkthrough.WORKSPACES -> HomeWalkthroughAnalytics.HomeWalkthroughStep.Workspace
                else -> return
            }
        }

        // This point is reached only once a step has been resolved, either Start or one of the
        // four named steps.
        eventTracker.track(
            HomeWalkthroughAnalytics.WalkthroughViewed(
                origin = if (onboarding) {
                    WalkthroughAnalytics.WalkthroughAnalyticOrigin.ONBOARDING
                } else {
                    WalkthroughAnalytics.WalkthroughAnalyticOrigin.NONE
                },
                step = homeWalkthroughStep,
            ),
        )
    }
}

package com.alvoria.walkthrough_domain.use_case

/**
 * Contains the tutorial use cases in one place.
 */
data class TutorialUseCases (
    val saveState: SaveTutorialFinishedUseCase,
    val trackScreenViewed: TrackWalkthroughViewedUseCase,
    val trackWalkthroughCancelled: TrackWalkthroughCancelledUseCase,
    val trackWalkthroughPageViewed: TrackPageViewedUseCase,
)

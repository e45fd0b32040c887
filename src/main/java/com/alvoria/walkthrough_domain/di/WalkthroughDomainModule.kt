/*
 * Builds the bundle of tutorial use cases for Hilt's activity component. The features repository
 * backs saving that the tutorial is finished, and one event tracker instance is shared by all
 * three tracking use cases.
 */
package com.alvoria.walkthrough_domain.di

import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.user_domain.repository.UserFeaturesRepository
import com.alvoria.walkthrough_domain.use_case.SaveTutorialFinishedUseCase
import com.alvoria.walkthrough_domain.use_case.TrackPageViewedUseCase
import com.alvoria.walkthrough_domain.use_case.TrackWalkthroughCancelledUseCase
import com.alvoria.walkthrough_domain.use_case.TrackWalkthroughViewedUseCase
import com.alvoria.walkthrough_domain.use_case.TutorialUseCases
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
object WalkthroughDomainModule {

    /**
     * This is unscoped, so Hilt runs it again for each injection of TutorialUseCases and builds
     * new use case instances every time.
     */
    @Provides
    fun provideTutorialUseCases(
        featuresRepository: UserFeaturesRepository,
        eventTracker: EventTracker
    ): TutorialUseCases {
        val saveTutorialFinished = SaveTutorialFinishedUseCase(featuresRepository)
        val trackWalkthroughViewed = TrackWalkthroughViewedUseCase(eventTracker)
        val trackPageViewed = TrackPageViewedUseCase(eventTracker)
        val trackWalkthroughCancelled = TrackWalkthroughCancelledUseCase(eventTracker)
        // Arguments are passed by position, with the cancelled tracker third and the page tracker
        // fourth, so this order must match the TutorialUseCases constructor.
        return TutorialUseCases(saveTutorialFinished, trackWalkthroughViewed, trackWalkthroughCancelled, trackPageViewed)
    }
}

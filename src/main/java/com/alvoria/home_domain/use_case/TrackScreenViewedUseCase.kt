/*
 * Records a home page view in two places: as a HomePageViewed analytics event and through
 * UserPreferences.homePageViewed.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.preferences.UserPreferences

class TrackScreenViewedUseCase(
    private val eventTracker: EventTracker,
    private val userPreferences: UserPreferences,
    private val alvoriaUserRepository: UserRepository,
) {

    operator fun invoke() {
        // The event is tracked first and the preference is updated second, both on every call.
        eventTracker.track(Analytic.HomePageViewed())
        userPreferences.homePageViewed()
    }
}

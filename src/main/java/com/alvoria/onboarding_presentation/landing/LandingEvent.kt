/*
 * User actions on the landing screen: sign-up and login taps, and carousel page views.
 */
package com.alvoria.onboarding_presentation.landing

sealed class LandingEvent {
    data object OnSignUpClicked : LandingEvent()
    data object OnLoginClicked : LandingEvent()
    data class OnCarouselPageViewed(val page: Int) : LandingEvent()
}

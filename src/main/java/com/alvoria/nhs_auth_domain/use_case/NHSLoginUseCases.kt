/*
 * Groups nine use cases into one value so they can be passed around as a single dependency: the
 * web login URL, the email autofill script, cookie login, three analytics trackers and three
 * onboarding and user-switch lookups.
 */
package com.alvoria.nhs_auth_domain.use_case

data class NHSLoginUseCases(
    val url: NhsUrlUseCase,
    val emailJavascript: NhsInsertEmailJavascriptUseCase,
    val login: NHSLoginWithCookieUseCase,
    val trackLoginSuccess: TrackLoginSuccessUseCase,
    val trackLoginFailed: TrackLoginFailedUseCase,
    val fetchSwitchUser: FetchSwitchUserUseCase,
    val trackLoginScreenViewed: TrackAlvoriaNhsLoginViewedUseCase,
    val sectionResult: OnboardingSectionResultUseCase,
    val onboardingProgress: OnboardingProgressUseCase,
)

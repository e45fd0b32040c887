/*
 * Groups the use cases the password confirmation screen needs so they can be injected as one
 * value; the ViewModel-level provider fills every field.
 */
package com.alvoria.nhs_auth_domain.use_case

data class NHSConfirmPasswordUseCases(
    val url: NhsUrlUseCase,
    val emailJavascript: NhsInsertEmailJavascriptUseCase,
    val trackLoginSuccess: TrackLoginSuccessUseCase,
    val trackLoginFailed: TrackLoginFailedUseCase,
    val trackLoginScreenViewed: TrackAlvoriaNhsLoginViewedUseCase,
    val confirmCookie: ConfirmPasswordWithCookieUseCase,
)

/*
 * Groups the use cases that the NHS login flow needs into one value, so a caller can take them as
 * a single dependency. It holds no logic of its own. It carries ten use cases: cookie login, GP
 * conversation fetch, switch-user fetch, agreeing to terms, and six analytics trackers.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.nhs

import com.alvoria.alvoria_onboarding_domain.use_case.login.password.FetchGpConversationUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.AgreeToTermsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.FetchSwitchUserUseCase

/**
 * Being a data class, its equality, hashCode and copy cover all ten properties.
 */
data class NHSLoginUseCases(
    val login: NHSLoginWithCookieUseCase,
    val fetchGpConversation: FetchGpConversationUseCase,
    val trackSignUpWithSso: TrackSignUpWithSsoUseCase,
    val trackLoginSuccess: TrackLoginSuccessUseCase,
    val trackLoginFailed: TrackLoginFailedUseCase,
    val fetchSwitchUser: FetchSwitchUserUseCase,
    val agreeToTerms: AgreeToTermsUseCase,
    val trackAuthSuccess: TrackSsoAuthSuccessUseCase,
    val trackAuthFailure: TrackSsoAuthFailedUseCase,
    val trackLoginScreenViewed: TrackAlvoriaNhsLoginViewedUseCase,
)

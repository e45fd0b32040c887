/*
 * Groups the use cases that password login needs into one value, so they can be supplied together
 * as a single dependency.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.FetchSwitchUserUseCase

/**
 * As a data class, it gets equals, hashCode, toString and copy over all eleven use cases.
 */
data class PasswordLoginUseCases(
    val login: LoginUseCase,
    val trackScreenViewed: TrackAlvoriaPasswordLoginViewedUseCase,
    val trackLoginSuccess: TrackLoginSuccessUseCase,
    val trackLoginFailed: TrackLoginFailedUseCase,
    val whitelistedDomains: WhitelistedDomainsUseCase,
    val fetchSwitchUser: FetchSwitchUserUseCase,
    val loginWithSwitch: LoginWithSwitchUseCase,
    val alvoriaAccountStatus: AlvoriaAccountStatusUseCase,
    val shouldEmailContinueWithNhs: ShouldEmailContinueWithNhsUseCase,
    val checkPecrAgreement: CheckPecrAgreementUseCase,
    val deleteSwitchUser: DeleteSwitchUserUseCase
)

/*
 * Bundles the use cases the email form needs: allowed domains, the UHL SSO flag, screen-view
 * tracking and onboarding progress steps.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.email

import com.alvoria.alvoria_onboarding_domain.use_case.login.password.WhitelistedDomainsUseCase
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase

data class EmailFormUseCases(
    val whitelistedDomains: WhitelistedDomainsUseCase,
    val uhlSsoEnabled: IsUhlSsoEnabledUseCase,
    val trackScreenViewed: TrackEmailScreenViewedUseCase,
    val steps: OnboardingProgressUseCase
)

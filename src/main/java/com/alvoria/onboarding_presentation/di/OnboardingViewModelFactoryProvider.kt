package com.alvoria.onboarding_presentation.di

import com.alvoria.onboarding_presentation.sign_up.email_confirmation.ConfirmEmailViewModel

/**
 * Supplies the factory that builds ConfirmEmailViewModel instances.
 */
interface OnboardingViewModelFactoryProvider {
    fun confirmEmailViewModelFactory(): ConfirmEmailViewModel.Factory
}

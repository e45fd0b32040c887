/*
 * Exposes the confirm-email view model factory through a Hilt entry point on the activity
 * component, for callers that cannot use constructor injection.
 */
package com.alvoria.onboarding_presentation.di

import com.alvoria.onboarding_presentation.sign_up.email_confirmation.ConfirmEmailViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface OnboardingViewModelFactoryProvider {
    fun confirmEmailViewModelFactory(): ConfirmEmailViewModel.Factory
}

package com.alvoria.alvoria.di

import com.alvoria.alvoria.screens.terms.TermsAndConditionsViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Lets code that Hilt cannot inject fetch this factory from the activity component.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface AppViewModelFactoryProvider {
    fun termsAndConditionsViewModelFactory(): TermsAndConditionsViewModel.Factory
}

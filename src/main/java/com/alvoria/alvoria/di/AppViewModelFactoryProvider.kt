package com.alvoria.alvoria.di

import com.alvoria.alvoria.screens.terms.TermsAndConditionsViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Lets code that Hilt cannot inject fetch this factory from the singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppViewModelFactoryProvider {
    fun termsAndConditionsViewModelFactory(): TermsAndConditionsViewModel.Factory
}

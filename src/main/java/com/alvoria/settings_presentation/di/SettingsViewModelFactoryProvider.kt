/*
 * Lets code with only an activity reach ConfirmPasswordViewModel.Factory in Hilt's activity
 * component through an entry point, instead of through constructor injection.
 */
package com.alvoria.settings_presentation.di

import com.alvoria.settings_presentation.password.confirm.ConfirmPasswordViewModel

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
internal interface SettingsViewModelFactoryProvider {
    fun confirmPasswordViewModelFactory(): ConfirmPasswordViewModel.Factory
}

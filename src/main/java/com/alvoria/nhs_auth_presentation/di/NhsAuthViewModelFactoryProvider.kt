/*
 * Lets code outside Hilt injection fetch the login view model's Factory from an activity's Hilt
 * component.
 */
package com.alvoria.nhs_auth_presentation.di

import com.alvoria.nhs_auth_presentation.login.NHSLoginViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface NhsAuthViewModelFactoryProvider {
    fun nhsLoginViewModelFactory(): NHSLoginViewModel.Factory
}

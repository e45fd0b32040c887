/*
 * Exposes the Factory types nested in seven onboarding ViewModels as a Hilt entry point. Code that
 * cannot use constructor injection looks this interface up from an activity's Hilt component, then
 * calls one accessor to get the factory it needs and builds that ViewModel with it. Each accessor
 * only hands out a binding that Dagger must already provide. Adding a screen therefore means
 * adding an accessor here as well as making its Factory injectable.
 */
package com.alvoria.alvoria_onboarding_presentation.di

import com.alvoria.alvoria_onboarding_presentation.login.complete.AlvoriaLoginCompleteViewModel
import com.alvoria.alvoria_onboarding_presentation.login.password.PasswordLoginViewModel
import com.alvoria.alvoria_onboarding_presentation.organisation.select.OrganisationSelectViewModel
import com.alvoria.alvoria_onboarding_presentation.sign_up.splash.unknown_account_status.UnknownAlvoriaAccountStatusViewModel
import com.alvoria.alvoria_onboarding_presentation.two_fa.code.TwoFactorAuthCodeEntryViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.create.CreateWorkspaceViewModel
import com.alvoria.alvoria_onboarding_presentation.workspace.join.JoinWorkspaceViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Installed in ActivityComponent, so the lookup needs an activity; each call returns whatever
 * binding that activity's component supplies.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface AlvoriaOnboardingViewModelFactoryProvider {
    fun passwordLoginViewModelFactory(): PasswordLoginViewModel.Factory
    fun twoFactorAuthCodeEntryViewModelFactory(): TwoFactorAuthCodeEntryViewModel.Factory
    fun organisationSelectViewModelFactory(): OrganisationSelectViewModel.Factory
    fun createWorkspaceViewModelFactory(): CreateWorkspaceViewModel.Factory
    fun joinWorkspaceViewModelFactory(): JoinWorkspaceViewModel.Factory
    fun alvoriaLoginCompleteViewModelFactory(): AlvoriaLoginCompleteViewModel.Factory
    fun unknownAccountStatusSplashViewModel(): UnknownAlvoriaAccountStatusViewModel.Factory
}

/*
 * Hilt entry point in the activity component that exposes factories for three hospital-switch view
 * models, so code that Hilt does not inject can still get them from an activity's component.
 */
package com.alvoria.hospital_switch_presentation.di

import com.alvoria.hospital_switch_presentation.access_granted.HospitalAccessGrantedViewModel
import com.alvoria.hospital_switch_presentation.access_requested.HospitalAccessRequestedViewModel
import com.alvoria.hospital_switch_presentation.request_access.HospitalLockedViewModel
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@EntryPoint
@InstallIn(ActivityComponent::class)
interface HospitalSwitchViewModelFactoryProvider {
    fun hospitalAccessRequestedViewModelFactory(): HospitalAccessRequestedViewModel.Factory

    fun hospitalAccessGrantedViewModelFactory(): HospitalAccessGrantedViewModel.Factory

    fun hospitalLockedViewModelFactory(): HospitalLockedViewModel.Factory
}

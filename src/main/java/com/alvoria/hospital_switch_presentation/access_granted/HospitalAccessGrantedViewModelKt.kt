/*
 * Builds the screen's view model during composition. It gets the assisted factory from the hosting
 * activity's Hilt entry point and gives it the hospital.
 */
@file:JvmName("HospitalAccessGrantedViewModelKt")

package com.alvoria.hospital_switch_presentation.access_granted

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.hospital_switch_presentation.di.HospitalSwitchViewModelFactoryProvider
import com.alvoria.user_domain.model.hospital.Hospital
import dagger.hilt.android.EntryPointAccessors

/**
 * Must run where LocalActivity is set, since a null activity fails the cast. The model is cached
 * in storeOwner, so a later call with a different hospital for the same owner returns the first
 * instance.
 */
@Composable
internal fun hospitalAccessGrantedViewModel(
    hospital: Hospital,
    storeOwner: ViewModelStoreOwner,
): HospitalAccessGrantedViewModel =
    viewModel<HospitalAccessGrantedViewModel>(
        viewModelStoreOwner = storeOwner,
        factory = HospitalAccessGrantedViewModel.provideFactory(
            assistedFactory = EntryPointAccessors.fromActivity(
                LocalActivity.current as Activity,
                HospitalSwitchViewModelFactoryProvider::class.java
            ).hospitalAccessGrantedViewModelFactory(),
            hospital = hospital
        ),
    )

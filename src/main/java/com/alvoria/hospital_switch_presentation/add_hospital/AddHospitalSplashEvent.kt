/*
 * User actions that the add-hospital splash screen sends to its view model.
 */
package com.alvoria.hospital_switch_presentation.add_hospital

sealed class AddHospitalSplashEvent {
    data object OnBackPressed : AddHospitalSplashEvent()

    data object OnSupportPressed : AddHospitalSplashEvent()
}

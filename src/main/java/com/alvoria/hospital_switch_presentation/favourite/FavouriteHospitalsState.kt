/*
 * Immutable UI state for the favourite hospitals screen, where the defaults describe the first
 * frame: the switch title, GPS off, not loading, an empty list, no alert and quick switch allowed.
 */
package com.alvoria.hospital_switch_presentation.favourite

import androidx.annotation.StringRes

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.hospital_switch_presentation.HospitalRowData
import com.alvoria.hospital_switch_presentation.R

data class FavouriteHospitalsState(
    @StringRes val title: Int = R.string.switch_title,
    val isGpsEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val items: List<HospitalRowData> = emptyList(),
    val errorAlert: AlertData? = null,
    val canAccessQuickSwitch: Boolean = true
)

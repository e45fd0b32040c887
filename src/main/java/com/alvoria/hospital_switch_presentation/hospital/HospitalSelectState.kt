/*
 * Holds the selection screen's state; it starts out loading with no alert or prompt, while the GPS
 * and location flags must be given.
 */
package com.alvoria.hospital_switch_presentation.hospital

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData

data class HospitalSelectState(
    val isLoading: Boolean = true,
    val errorAlert: AlertData? = null,
    val isGpsEnabled: Boolean,
    val showLocation: Boolean,
    val isCheckingLocationPermissions: Boolean,
    val confirmationPromptData: PromptData? = null,
)

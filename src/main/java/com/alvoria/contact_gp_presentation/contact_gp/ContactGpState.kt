/*
 * Screen state that begins in loading mode, with the patient search banner shown and no error
 * alert.
 */
package com.alvoria.contact_gp_presentation.contact_gp

import com.alvoria.core_domain.domain.model.error.AlertData

internal data class ContactGpState(
    val isLoading: Boolean = true,
    val showPatientSearchBanner: Boolean = true,
    val errorAlert: AlertData? = null
)

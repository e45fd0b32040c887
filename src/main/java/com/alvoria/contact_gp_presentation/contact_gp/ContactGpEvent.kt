/*
 * Closed set of user actions the GP contact screen can raise; only selecting a GP carries data,
 * the chosen GPContact.
 */
package com.alvoria.contact_gp_presentation.contact_gp

import com.alvoria.gp_domain.model.GPContact

sealed class ContactGpEvent {

    data object OnRefresh : ContactGpEvent()

    data class OnGpSelected(val contact: GPContact) : ContactGpEvent()

    data object OnFindPatientInfoPressed : ContactGpEvent()

    data object OnDismissAlert : ContactGpEvent()

    data object OnBackPressed : ContactGpEvent()
}

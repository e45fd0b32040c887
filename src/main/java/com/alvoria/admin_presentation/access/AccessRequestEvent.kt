/*
 * User actions for access requests: dismissing an error alert, going back, or picking an option on
 * a request.
 */
package com.alvoria.admin_presentation.access

import com.alvoria.access_domain.model.HospitalAccessRequest

sealed class AccessRequestEvent {
    object OnDismissErrorAlert : AccessRequestEvent()
    object OnBackPressed : AccessRequestEvent()

    data class OnOptionSelected(
        val request: HospitalAccessRequest,
        val optionTag: Int
    ) : AccessRequestEvent()
}

/*
 * User actions from the invites screen; a selected option carries the affected invite and an
 * integer tag that matches InviteOption values.
 */
package com.alvoria.admin_presentation.invites

import com.alvoria.access_domain.model.HospitalUserInvite

sealed class InvitesEvent {
    data object OnBackPressed : InvitesEvent()
    data object OnAddInvitePressed: InvitesEvent()
    data object OnDismissErrorAlert: InvitesEvent()
    data class OnOptionSelected(
        val request: HospitalUserInvite,
        val optionTag: Int,
    ): InvitesEvent()
}

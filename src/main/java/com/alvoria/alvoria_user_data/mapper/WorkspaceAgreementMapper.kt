/*
 * Converts a workspace agreement response into a domain agreement, returning null when the id is
 * missing or the minimum role can't be resolved through WorkspaceAgreementRole.role.
 */
package com.alvoria.alvoria_user_data.mapper

import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceAgreement
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceAgreementRole
import com.alvoria.core_networking.dto.response.alvoria.workspace.RspWorkspaceAgreement

internal fun RspWorkspaceAgreement.toAgreement(): WorkspaceAgreement? {
    val agreementId = agreementId ?: return null
    val minRequiredRole = WorkspaceAgreementRole.role(minRequiredRole) ?: return null
    // The acceptance date is not required and is passed through as given.
    val dateOfAcceptance = dateOfAcceptance

    return WorkspaceAgreement(
        agreementId = agreementId,
        minRoleRequired = minRequiredRole,
        dateOfAcceptance = dateOfAcceptance
    )
}

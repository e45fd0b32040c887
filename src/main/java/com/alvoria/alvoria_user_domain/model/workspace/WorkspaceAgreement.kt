/*
 * Pairs an agreement id with its minimum required role and an optional acceptance date.
 */
package com.alvoria.alvoria_user_domain.model.workspace

import java.util.Date

data class WorkspaceAgreement(
    val agreementId: String,
    val minRoleRequired: WorkspaceAgreementRole,
    val dateOfAcceptance: Date?
)

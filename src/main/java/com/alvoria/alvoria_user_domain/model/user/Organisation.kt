/*
 * Describes an organisation by code and name, with its workspace classification and care flags.
 */
package com.alvoria.alvoria_user_domain.model.user

import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassification

data class Organisation(
    val odsCode: String,
    val name: String,
    val workspacesEnabled: Boolean,
    val classification: WorkspaceClassification,
    val primaryCare: Boolean
)

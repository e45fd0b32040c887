/*
 * Holds a workspace and an organisation, both of the same organisation type.
 */
package com.alvoria.alvoria_user_domain.model.user

data class AlvoriaUserWorkspaceOrganisation(
    val workspace: UserOrganisation,
    val organisation: UserOrganisation,
)

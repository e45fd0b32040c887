/*
 * Groups an organisation's national code, name and workspaces-enabled flag as one value.
 */
package com.alvoria.alvoria_user_domain.model.user

data class AllowedOrganisation(
    val nationalCode: String,
    val name: String,
    val workspacesEnabled: Boolean
)

/*
 * Pairs a user organisation with its display name and flags for current, pending and admin status.
 */
package com.alvoria.alvoria_onboarding_domain.model

import com.alvoria.alvoria_user_domain.model.user.UserOrganisation

data class UsersWorkspaceItem(
    val workspace: UserOrganisation,
    val organisationName: String,
    val current: Boolean,
    val pending: Boolean,
    val admin: Boolean
)

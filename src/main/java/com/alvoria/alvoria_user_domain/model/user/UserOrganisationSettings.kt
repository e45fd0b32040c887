/*
 * Carries a user's approval and admin flags along with the organisation's feature toggles.
 */
package com.alvoria.alvoria_user_domain.model.user

data class UserOrganisationSettings(
    val isApprovedUser: Boolean,
    val isAdminUser: Boolean,
    val features: List<OrganisationFeature>,
)

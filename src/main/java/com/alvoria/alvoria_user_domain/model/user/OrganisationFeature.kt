/*
 * Pairs a feature name with whether that feature is switched on.
 */
package com.alvoria.alvoria_user_domain.model.user

data class OrganisationFeature(
    val name: String,
    val enabled: Boolean
)

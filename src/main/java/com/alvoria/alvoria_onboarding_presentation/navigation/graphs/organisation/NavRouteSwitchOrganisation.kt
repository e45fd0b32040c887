/*
 * Serializable data class with one Boolean flag that callers must supply, having no default.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable data class NavRouteSwitchOrganisation(
    val required : Boolean
)

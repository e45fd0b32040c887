/*
 * Serializable route carrying a GPContact and the search flag, so GPContact must itself be
 * serializable for this to compile.
 */
package com.alvoria.contact_gp_presentation.navigation

import com.alvoria.gp_domain.model.GPContact
import kotlinx.serialization.Serializable

@Serializable
data class GPDetailsRoute(
    val gp: GPContact,
    val fromSearch: Boolean,
)

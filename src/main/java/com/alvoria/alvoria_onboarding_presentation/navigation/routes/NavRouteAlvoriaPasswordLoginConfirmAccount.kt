/*
 * A serializable data class whose two constructor properties, an Int and a String, are both
 * encoded as fields.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
data class NavRouteAlvoriaPasswordLoginConfirmAccount(
    val feature: Int,
    val password: String
)

/*
 * Serializable value carrying a success route, a blocking flag and an integer access type.
 */
package com.alvoria.security_presentation.pin.navigation

import kotlinx.serialization.Serializable

@Serializable
data class NavRouteSecurityPinBlock(
    val successRoute: String,
    val blocking: Boolean,
    val accessType: Int,
) {
    companion object
}

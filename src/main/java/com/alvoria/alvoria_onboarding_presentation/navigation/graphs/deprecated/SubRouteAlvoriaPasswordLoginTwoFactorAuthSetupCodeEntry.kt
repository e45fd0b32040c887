/*
 * Serializable internal data class whose generated serializer encodes its mobile flag and contact
 * string.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import kotlinx.serialization.Serializable

@Serializable
internal data class SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupCodeEntry(
    val isMobile: Boolean,
    val contact: String
)

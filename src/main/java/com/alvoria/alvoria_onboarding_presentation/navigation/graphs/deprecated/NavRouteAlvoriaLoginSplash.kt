/*
 * Type-safe navigation route carrying a feature id and an sso flag.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import kotlinx.serialization.Serializable

@Serializable
data class NavRouteAlvoriaLoginSplash(
    val feature: Int,
    val sso: Boolean,
)

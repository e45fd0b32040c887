/*
 * Serializable navigation route carrying a password and a feature string resource ID as arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import androidx.annotation.StringRes
import kotlinx.serialization.Serializable

@Serializable
internal data class NavRouteConfirmAccount(
    val password: String,
    @StringRes val feature: Int,
)

/*
 * A serializable object route with no arguments or state, used for type-safe navigation.
 */
package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object SetSecurityPinResetSettingsRoute

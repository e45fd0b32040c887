/*
 * Stateless destination for privacy settings; @Serializable lets the object itself be encoded as a
 * route.
 */
package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object PrivacySettingsRoute

package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Nav route security settings screen
 */
@Serializable
object NavRouteSecuritySettings

package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Navigation route for Reset Security Pin Screen
 */
@Serializable
object NavRouteResetSecurityPin

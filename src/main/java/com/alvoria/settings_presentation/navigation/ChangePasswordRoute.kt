/*
 * Serializable singleton key with no arguments, so navigating here passes no data.
 */
package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object ChangePasswordRoute

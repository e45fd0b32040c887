/*
 * Serializable singleton key without arguments; its object identity is its only data.
 */
package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object AccountDetailsRoute

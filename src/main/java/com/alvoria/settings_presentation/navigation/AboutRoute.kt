/*
 * Serializable singleton key with no arguments, so every use shares one instance.
 */
package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object AboutRoute

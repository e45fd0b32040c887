/*
 * Serializable singleton key without arguments, so equality depends on object identity alone.
 */
package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object DeleteAccountConfirmRoute

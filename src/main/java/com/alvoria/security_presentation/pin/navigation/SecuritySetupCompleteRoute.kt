/*
 * Serializable object with no arguments, usable as a type-safe navigation destination key.
 */
package com.alvoria.security_presentation.pin.navigation

import kotlinx.serialization.Serializable

@Serializable
object SecuritySetupCompleteRoute

/*
 * Serializable object with no fields, so kotlinx.serialization can encode it without arguments.
 */
package com.alvoria.security_presentation.pin.navigation

import kotlinx.serialization.Serializable

@Serializable
object SecuritySetupRoute

/*
 * Declares a serializable singleton with no fields, so it encodes no data.
 */
package com.alvoria.security_presentation.pin.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object BiometricsSetupRoute

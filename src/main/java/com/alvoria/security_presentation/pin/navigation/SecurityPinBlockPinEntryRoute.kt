/*
 * Serializable singleton with no fields, so it carries no arguments when encoded.
 */
package com.alvoria.security_presentation.pin.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object SecurityPinBlockPinEntryRoute

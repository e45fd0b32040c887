/*
 * Field-less serializable object; its one shared instance carries no arguments.
 */
package com.alvoria.security_presentation.pin.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object SecurityPinBlockResetPinRoute

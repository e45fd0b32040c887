/*
 * Serializable data object with no fields; being a data object, its toString prints its plain
 * name.
 */
package com.alvoria.security_presentation.pin.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object ResetSecurityPinConfirmNhsPassword

/*
 * Serializable route whose single enforced flag is its only encoded argument.
 */
package com.alvoria.security_presentation.pin.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class SecurityPinBlockConfirmNhsRoute(
    val enforced: Boolean
)

/*
 * Declares a serializable route holding one Long numberId, visible only within this module.
 */
package com.alvoria.admin_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data class AdminEditExcludedNumberRoute(
    val numberId: Long
)

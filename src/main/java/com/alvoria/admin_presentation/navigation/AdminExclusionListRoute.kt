/*
 * Declares AdminExclusionListRoute, a serializable singleton with no arguments, visible only
 * within this module.
 */
package com.alvoria.admin_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object AdminExclusionListRoute

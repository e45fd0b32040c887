/*
 * Field-less serializable singleton, so this destination carries no arguments.
 */
package com.alvoria.contact_gp_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object PracticeUnavailableRoute

/*
 * Field-less serializable singleton, so its encoded form carries no data.
 */
package com.alvoria.home_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object HomeRoute

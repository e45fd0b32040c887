/*
 * Defines an argument-free navigation destination that kotlinx.serialization can encode as a
 * singleton.
 */
package com.alvoria.alvoria_web_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaWebInboxRoute

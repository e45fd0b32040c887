/*
 * A field-less serializable object, so this route carries no arguments.
 */
package com.alvoria.alvoria_web_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaAccountRoute

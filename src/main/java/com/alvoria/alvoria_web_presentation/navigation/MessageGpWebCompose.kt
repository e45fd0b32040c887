/*
 * Argument-free serializable route key that selects the message GP destination.
 */
package com.alvoria.alvoria_web_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object MessageGpWebCompose

/*
 * Serializable singleton with no fields, so it encodes without any arguments.
 */
package com.alvoria.directory_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object EmailsRoute

/*
 * Declares a serializable singleton holding no fields, so its serialized form carries no data.
 */
package com.alvoria.directory_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object DirectoryRoute

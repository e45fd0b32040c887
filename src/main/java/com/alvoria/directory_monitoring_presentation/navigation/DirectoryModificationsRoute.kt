/*
 * Serializable object that type-safe Compose navigation uses as the key for the directory
 * modifications destination.
 */
package com.alvoria.directory_monitoring_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
internal data object DirectoryModificationsRoute

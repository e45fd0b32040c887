/*
 * Serializable destination with no arguments; as an object, it holds no per-instance state.
 */
package com.alvoria.hospital_switch_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object DefaultDirectoryRoute

/*
 * Serializable object with no arguments, usable as a type-safe navigation route.
 */
package com.alvoria.alvoria.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object SecurityBiometricsBlockRoute

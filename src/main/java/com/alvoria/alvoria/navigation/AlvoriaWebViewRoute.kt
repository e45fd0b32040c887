/*
 * Declares a serializable singleton with no fields, usable as an argument-free route key.
 */
package com.alvoria.alvoria.navigation

import kotlinx.serialization.Serializable

@Serializable
data object AlvoriaWebViewRoute

/*
 * Serializable argument-free object used as the type-safe key for the quick-dial destination.
 */
package com.alvoria.quick_dial_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object QuickDialRoute

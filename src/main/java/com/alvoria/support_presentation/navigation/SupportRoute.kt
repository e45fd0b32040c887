/*
 * Serializable singleton used as the type-safe navigation key for the support destination.
 */
package com.alvoria.support_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object SupportRoute

/*
 * Argument-free serializable object, so navigation can use it as a type-safe route.
 */
package com.alvoria.onboarding_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object SignUpCredentialsRoute

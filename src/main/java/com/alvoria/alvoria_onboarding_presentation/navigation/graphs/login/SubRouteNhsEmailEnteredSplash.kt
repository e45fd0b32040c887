/*
 * Module-internal, argument-free serializable object; its one instance is shared by all
 * references.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteNhsEmailEnteredSplash

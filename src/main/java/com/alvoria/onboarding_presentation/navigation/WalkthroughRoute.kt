package com.alvoria.onboarding_presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Serializable object with no fields: the type alone names the walkthrough destination.
 */
@Serializable
object WalkthroughRoute

/*
 * Serializable route object that NavigateToPasswordResetSent passes to NavController.navigate.
 */
package com.alvoria.onboarding_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
internal object PasswordResetSentRoute

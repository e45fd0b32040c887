package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

/**
 * Navigation route for NHS sign up.
 */
@Serializable
object NHSSignUpRoute

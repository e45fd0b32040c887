/*
 * Sign-up destination with no arguments, shown by emailRouter as the email form.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
object EmailRouterSignUpRoute

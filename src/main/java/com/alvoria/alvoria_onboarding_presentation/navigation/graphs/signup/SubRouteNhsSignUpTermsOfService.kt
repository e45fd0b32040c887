/*
 * Field-free serializable object; every reference is the same single instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteNhsSignUpTermsOfService

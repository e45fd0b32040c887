/*
 * Field-free serializable singleton, so encoding it produces no per-instance data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup

import kotlinx.serialization.Serializable

@Serializable
object SubRouteSignUpTermsAndConditions

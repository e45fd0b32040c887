/*
 * Public argument-free serializable singleton; every reference resolves to the same single
 * instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable
object NavRouteTwoFactorAuthSignUp

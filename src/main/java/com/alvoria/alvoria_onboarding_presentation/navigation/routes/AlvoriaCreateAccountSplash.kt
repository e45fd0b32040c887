/*
 * A serializable singleton with no properties, so it carries no arguments when encoded.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaCreateAccountSplash

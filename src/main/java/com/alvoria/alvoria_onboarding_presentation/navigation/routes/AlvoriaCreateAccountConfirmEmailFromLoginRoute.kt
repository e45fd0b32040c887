/*
 * A serializable singleton with no properties, so it carries no data and has one instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaCreateAccountConfirmEmailFromLoginRoute

/*
 * A serializable singleton with no fields; its type alone distinguishes it from other objects.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaCreateAccountCompleteRoute

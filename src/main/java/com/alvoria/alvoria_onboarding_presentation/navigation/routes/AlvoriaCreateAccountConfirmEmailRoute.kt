/*
 * A property-less singleton marked serializable, so encoding it yields no data beyond its type.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import kotlinx.serialization.Serializable

@Serializable
object AlvoriaCreateAccountConfirmEmailRoute

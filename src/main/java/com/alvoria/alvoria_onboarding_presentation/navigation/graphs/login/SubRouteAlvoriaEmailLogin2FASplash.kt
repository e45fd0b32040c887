/*
 * Field-free serializable singleton, so its serialized form holds no values at all.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login

import kotlinx.serialization.Serializable

@Serializable internal object SubRouteAlvoriaEmailLogin2FASplash

/*
 * Serializable route carrying a feature number, GP contact and conversation URL.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.routes

import com.alvoria.gp_domain.model.GPContact
import kotlinx.serialization.Serializable

/**
 * GPContact must itself be serializable for this class to compile.
 */
@Serializable
data class NavRouteAlvoriaPasswordLogin(
    val feature: Int,
    val gp: GPContact,
    val conversationUrl: String,
)

/*
 * Serializable route whose arguments are a feature number, a GP contact and a conversation URL.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import com.alvoria.gp_domain.model.GPContact
import kotlinx.serialization.Serializable

@Serializable
data class NavRouteAlvoriaPasswordLogin(
    val feature: Int,
    val gp: GPContact,
    val conversationUrl: String,
)

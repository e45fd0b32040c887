/*
 * Declares one suspending call that turns a chosen feature, a user id and an optional email,
 * contact and URL into an untyped destination.
 */
package com.alvoria.alvoria_user_domain.repository

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.gp_domain.model.GPContact

interface AlvoriaOnboardingRouter {
    suspend fun routeForDestination(
        featureSelected: AlvoriaFeature,
        switchUserId: Long,
        switchEmail: String?,
        gpContact: GPContact?,
        conversationUrl: String?,
    ): Any
}

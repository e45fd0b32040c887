/*
 * Forwards a request to message a GP to the onboarding router, which picks where the user goes for
 * the chosen feature and contact. The call suspends until the router returns, and its result is
 * whatever routeForDestination returns.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.repository.AlvoriaOnboardingRouter
import com.alvoria.gp_domain.model.GPContact

class MessageGpRouteUseCase(
    private val router: AlvoriaOnboardingRouter
) {
    /**
     * Passes feature and gpContact through unchanged, nulls included. conversationUrl is always null
     * from here.
     */
    suspend operator fun invoke(
        switchUserId: Long,
        switchEmail: String?,
        feature: AlvoriaFeature,
        gpContact: GPContact?,
    ) = router.routeForDestination(
        featureSelected = feature,
        switchUserId = switchUserId,
        switchEmail = switchEmail,
        gpContact = gpContact,
        conversationUrl = null
    )
}

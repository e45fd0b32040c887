/*
 * Asks the onboarding router for the route to the banner feature, passing the logged-in user's id
 * and email; the email becomes an empty string when there is no user.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.repository.AlvoriaOnboardingRouter
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.user_domain.repository.LoggedInUserRepository

class AlvoriaAuthRouteUseCase(
    private val switchUserRepository: LoggedInUserRepository,
    private val router: AlvoriaOnboardingRouter
) {
    /**
     * The repository is read once for the id and again for the email, and both trailing arguments
     * are passed as null.
     */
    suspend operator fun invoke() = router.routeForDestination(
        AlvoriaFeature.BANNER,
        switchUserRepository.loggedInUser()?.id.orZero(),
        switchUserRepository.loggedInUser()?.email.orEmpty(),
        null,
        null
    )
}

package com.alvoria.alvoria_onboarding_domain.use_case.organisation

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.isNorthernIrishEmailDomain
import com.alvoria.core_domain.domain.extensions.isScottishEmailDomain
import com.alvoria.core_domain.domain.extensions.orFalse

/**
 * Skip organisation select screen for users with a Scottish or Northern Irish email domain
 */
class SkipOrganisationSelectUseCase(
    private val userRepository: UserRepository
) {
    /**
     * Without a logged-in user or email this is false. The user is fetched twice, once for each
     * domain check.
     */
    operator fun invoke(): Boolean =
        userRepository.loggedInUser()?.email?.isScottishEmailDomain().orFalse() ||
            userRepository.loggedInUser()?.email?.isNorthernIrishEmailDomain().orFalse()
}

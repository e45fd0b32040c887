/*
 * Reports whether the logged-in user has an Alvoria account by asking the user repository for
 * their account status.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.alvoria_user_domain.model.user.AlvoriaAccountStatus
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.user_domain.repository.LoggedInUserRepository

class DoesUserHaveAnAlvoriaAccountUseCase(
    private val loggedInUserRepository: LoggedInUserRepository,
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): Boolean {
        // With no logged-in user, the status lookup still runs using fallback values.
        val userId = loggedInUserRepository.loggedInUser()?.id.orZero()
        val userEmail = loggedInUserRepository.loggedInUser()?.email.orEmpty()
        // Only NO_ACCOUNT and UNKNOWN count as having no account; every other status returns true.
        return when (userRepository.accountStatus(userId, userEmail)) {
            AlvoriaAccountStatus.NO_ACCOUNT,
            AlvoriaAccountStatus.UNKNOWN -> false
            else -> true
        }
    }
}

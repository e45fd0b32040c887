/*
 * Exposes the account status lookup for password login as a callable use case, passing the switch
 * user id and email straight to the user repository.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.alvoria_user_domain.model.user.AlvoriaAccountStatus
import com.alvoria.alvoria_user_domain.repository.UserRepository

class AlvoriaAccountStatusUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(switchUserId: Long, email: String): AlvoriaAccountStatus = userRepository.accountStatusIgnoringCachedUser(
        switchUserId = switchUserId,
        email = email
    )
}

/*
 * Decides whether an entered PIN matches the one stored for the logged-in user; with no logged-in
 * user, the lookup uses an empty id.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.constants.Constants

class CheckPinUseCase(
    private val repository: SecurityPinRepository,
    private val userRepository: UserRepository
) {
    operator fun invoke(pin: String): Boolean {
        val currentPin = repository.securityPin(userRepository.loggedInUser()?.alvoriaUserId.orEmpty())

        // Both conditions must hold, so a PIN of the wrong length is rejected even if it equals
        // the stored value.
        return (currentPin == pin && pin.length == Constants.SECURITY_PIN_LENGTH)
    }

}

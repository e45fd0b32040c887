/*
 * Clears local storage for logout through the logout repository, exposed as a callable use case.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.user_domain.repository.LogoutRepository
import com.alvoria.user_domain.repository.LogoutSecurityProtocol

class DeleteSwitchUserUseCase(private val switchLogoutRepository: LogoutRepository) {
    suspend operator fun invoke() {
        // Keeps the privacy agreement in local storage and passes a default-constructed security
        // protocol.
        switchLogoutRepository.clearLocalStorageForLogout(
            includePrivacyAgreement = false,
            securityProtocol = LogoutSecurityProtocol()
        )
    }
}

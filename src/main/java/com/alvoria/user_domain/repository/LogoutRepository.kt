package com.alvoria.user_domain.repository

/**
 * Runs on logout to remove user-sensitive data from local storage.
 */
interface LogoutRepository {

    /**
     * Clear all user sensitive data from local storage on app logout.
     */
    suspend fun clearLocalStorageForLogout(
        includePrivacyAgreement: Boolean,
        securityProtocol: LogoutSecurityProtocol
    )
}

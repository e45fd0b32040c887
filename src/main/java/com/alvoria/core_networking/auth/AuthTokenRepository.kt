package com.alvoria.core_networking.auth

/**
 * saveTokenSync blocks the caller, which suits the authenticator path where suspending is not
 * possible.
 */
interface AuthTokenRepository {

    /**
     * Returns the auth token from the stored security entities.
     */
    fun token(type: AuthTokenType): String?

    /**
     * Store the given token in the security entity.
     */
    suspend fun saveToken(token: String, type: AuthTokenType)

    /**
     * Sync API to save token in the security entity.
     */
    fun saveTokenSync(token: String, type: AuthTokenType)

    /**
     * Delete all the cached tokens eg. on logout.
     */
    fun deleteTokens()
}

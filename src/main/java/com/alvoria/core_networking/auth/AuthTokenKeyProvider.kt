package com.alvoria.core_networking.auth

/**
 * Provides keys to use for different token types.
 *
 * There could be several implementations of this key provider.
 */
interface AuthTokenKeyProvider {
    /**
     * Each type must map to a distinct key, since keys name stored security entries.
     */
    fun authTokenKey(type: AuthTokenType): String
}

/*
 * Builds a one-entry header map from the configured header name to a Bearer value, reading the
 * saved access token when none is passed.
 */
package com.alvoria.core_networking.auth

/**
 * Provides Authorization Bearer token headers.
 */
class APIAuthHeaderProvider(private val tokenRepository: AuthTokenRepository, private val authHeader: String) {
    fun authHeaders(): Map<String, String> {
        // With no stored access token the header is still produced, carrying only the Bearer
        // prefix.
        val token = tokenRepository.token(AuthTokenType.ACCESS_TOKEN) ?: ""
        return authHeaders(token)
    }

    fun authHeaders(token: String): Map<String, String> {
        return mapOf(authHeader to "Bearer $token")
    }
}

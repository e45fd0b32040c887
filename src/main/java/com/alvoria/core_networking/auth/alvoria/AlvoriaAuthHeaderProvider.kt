/*
 * Builds a Cookie header from the stored cookie token, read again on each call.
 */
package com.alvoria.core_networking.auth.alvoria

import com.alvoria.core_networking.auth.AuthTokenRepository
import com.alvoria.core_networking.auth.AuthTokenType

/**
 * Provides Cookie token headers.
 */
class AlvoriaAuthHeaderProvider(private val tokenRepository: AuthTokenRepository) {
    fun authHeaders(): Map<String, String> {
        // A missing cookie still yields the header, with an empty value.
        return mapOf(
            "Cookie" to (tokenRepository.token(AuthTokenType.COOKIE) ?: ""),
        )
    }
}

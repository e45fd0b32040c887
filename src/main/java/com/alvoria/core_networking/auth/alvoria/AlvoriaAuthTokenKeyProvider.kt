/*
 * Maps each token type to its own storage key, kept apart from the keys of
 * AuthTokenKeyProviderImpl.
 */
package com.alvoria.core_networking.auth.alvoria

import com.alvoria.core_networking.auth.AuthTokenKeyProvider
import com.alvoria.core_networking.auth.AuthTokenType

/**
 * Returns keys used for storing tokens, with an "ax_" prefix.
 */
class AlvoriaAuthTokenKeyProvider : AuthTokenKeyProvider {
    override fun authTokenKey(type: AuthTokenType): String {
        // The when has no else branch, so adding a token type forces a key to be chosen here.
        return when (type) {
            AuthTokenType.ACCESS_TOKEN -> "ax_access"
            AuthTokenType.REFRESH -> "ax_refresh"
            AuthTokenType.EMAIL -> "ax_email"
            AuthTokenType.COOKIE -> "ax_auth_cookie"
        }
    }
}

package com.alvoria.core_networking.auth

/**
 * Keys differ from those of AlvoriaAuthTokenKeyProvider, so the two sets never collide.
 */
class AuthTokenKeyProviderImpl : AuthTokenKeyProvider {
    override fun authTokenKey(type: AuthTokenType): String {
        return when (type) {
            AuthTokenType.ACCESS_TOKEN -> "auth_token"
            AuthTokenType.REFRESH -> "refresh_token"
            AuthTokenType.EMAIL -> "email"
            AuthTokenType.COOKIE -> "cookie"
        }
    }
}

package com.alvoria.core_networking.auth

/**
 * Enumeration to get different token types.
 */
enum class AuthTokenType {
    /**
     * Adding a value forces every AuthTokenKeyProvider's exhaustive when to handle it.
     */
    ACCESS_TOKEN,
    REFRESH,
    EMAIL,
    COOKIE,
}

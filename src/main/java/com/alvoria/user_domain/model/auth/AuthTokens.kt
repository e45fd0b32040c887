/*
 * Pairs an access token string with its refresh token string.
 */
package com.alvoria.user_domain.model.auth

data class AuthTokens(
    val token: String,
    val refresh: String
)

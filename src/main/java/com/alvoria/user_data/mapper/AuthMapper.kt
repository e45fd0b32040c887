/*
 * Maps an auth response to a token pair, returning null if either token or refresh is missing, and
 * decodes the pair's token into a nullable JWT.
 */
package com.alvoria.user_data.mapper

import com.alvoria.core_networking.dto.response.auth.RspAuth
import com.alvoria.user_data.util.JWTCoder
import com.alvoria.user_domain.model.auth.AuthTokens
import com.alvoria.user_domain.model.auth.JWT

fun RspAuth.toAuthTokens(): AuthTokens? {
    return AuthTokens(
        token = token ?: return null,
        refresh = refresh ?: return null,
    )
}

fun AuthTokens.toJWT(): JWT? = JWTCoder.fromToken(token)

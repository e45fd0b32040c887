/*
 * Decodes a token string into the domain JWT model by reading six named claims through the auth0
 * Android JWT decoder; decoding failures yield null.
 */
package com.alvoria.user_data.util

import com.alvoria.user_domain.model.auth.JWT

object JWTCoder {
    const val MILLIS_EPOCH = 1000

    fun fromToken(string: String): JWT? {
        return try {
            val result = com.auth0.android.jwt.JWT(string)
            result.transform()
        } catch (e: Exception) {
            // malformed JWT
            null
        }
    }

    private fun com.auth0.android.jwt.JWT.transform(): JWT {
        // A null from asLong or asString becomes 0 or an empty string, so switchId and iss are
        // never null here despite their nullable domain types.
        val inductionId: Long = this.getClaim("induction_id").asLong() ?: 0
        val userId: Long = this.getClaim("user_id").asLong() ?: 0
        val switchId: Long = this.getClaim("switch_id").asLong() ?: 0
        val exp: Long = this.getClaim("exp").asLong() ?: 0
        val email: String = this.getClaim("email").asString() ?: ""
        val iss: String = this.getClaim("iss").asString() ?: ""

        return JWT(
            inductionId = inductionId,
            userId = userId,
            switchId = switchId,
            exp = exp,
            email = email,
            iss = iss
        )
    }
}

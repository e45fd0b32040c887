/*
 * Domain view of decoded token claims: ids, expiry, email, issuer.
 */
package com.alvoria.user_domain.model.auth

data class JWT(
    val inductionId: Long,
    val userId: Long,
    val switchId: Long?,
    val exp: Long,
    val email: String,
    val iss: String?
)

/*
 * Stores one keyed security value, which may be null, for a given user id.
 */
package com.alvoria.alvoria_user_domain.model.security

data class SecurityItem(
    val key: String,
    val value: String?,
    val userId: String
)

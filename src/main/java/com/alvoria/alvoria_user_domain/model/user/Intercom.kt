/*
 * Carries two hash strings and an optional creation time in Unix seconds.
 */
package com.alvoria.alvoria_user_domain.model.user

data class Intercom(
    val userHash: String,
    val userIdHash: String,
    val createdAtUnixTimeSeconds: Double?
)

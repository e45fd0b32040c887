/*
 * Holds the fields submitted to register a new user, all as non-null strings.
 */
package com.alvoria.user_domain.model.user

data class RegisterUser(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val role: String,
    val grade: String,
    val mixpanelId: String,
)

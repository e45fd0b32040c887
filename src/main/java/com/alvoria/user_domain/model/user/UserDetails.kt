/*
 * Holds the name, role and grade fields of a user's details.
 */
package com.alvoria.user_domain.model.user

data class UserDetails(
    val firstName: String,
    val lastName: String,
    val role: String,
    val grade: String
)

package com.alvoria.alvoria_user_domain.model.workspace

/**
 * Represents the identity of a user.
 *
 * This identity is the most minimal and does not represent the user's roles or permissions.
 */
data class WorkspaceUser(
    val id: Long,
    val applicationUserId: String,
    val email: String,
    val fullName: String,
    val status: Int,
)

/*
 * Holds a workspace's id, name, description, recommended flag, users and speciality names.
 */
package com.alvoria.alvoria_user_domain.model.workspace

data class Workspace(
    val id: Long,
    val name: String,
    val description: String,
    val isRecommended: Boolean,
    val users: List<WorkspaceUser>,
    val specialities: List<String>
)

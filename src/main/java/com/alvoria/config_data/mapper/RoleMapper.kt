/*
 * Converts roles among the stored entity, the domain model and the network map, where each key
 * becomes key and each value becomes role.
 */
package com.alvoria.config_data.mapper

import com.alvoria.config_domain.model.UserRole
import com.alvoria.core_storage.entity.user.RoleEntity

internal fun RoleEntity.toRole() = UserRole(
    key = key,
    role = role
)

internal fun UserRole.toEntity() = RoleEntity(
    key = key,
    role = role
)

internal fun Map<String, String>.toRoles() =
    entries.map { UserRole(key = it.key, role = it.value) }

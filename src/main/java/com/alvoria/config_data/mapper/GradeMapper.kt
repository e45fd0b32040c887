/*
 * Converts grades among the stored entity, the domain model and the network map, where each map
 * key becomes key and each value becomes grade.
 */
package com.alvoria.config_data.mapper

import com.alvoria.config_domain.model.UserGrade
import com.alvoria.core_storage.entity.user.GradeEntity

internal fun GradeEntity.toGrade() = UserGrade(
    key = key,
    grade = grade
)

internal fun UserGrade.toEntity() = GradeEntity(
    key = key,
    grade = grade
)

/**
 * Output order follows the map's entry iteration order.
 */
internal fun Map<String, String>.toGrades() =
    entries.map { UserGrade(key = it.key, grade = it.value) }

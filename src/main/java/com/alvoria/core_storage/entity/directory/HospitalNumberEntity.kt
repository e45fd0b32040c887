package com.alvoria.core_storage.entity.directory

/**
 * tags is var, so the list can be reassigned after construction; number cannot.
 */
data class HospitalNumberEntity(
    val number: NumberDataEntity,
    var tags: List<NumberTagEntity>
)

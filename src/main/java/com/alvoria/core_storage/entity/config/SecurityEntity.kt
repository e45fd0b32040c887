package com.alvoria.core_storage.entity.config

/**
 * Only key is always present; value and userId may both be null.
 */
data class SecurityEntity(
    val key: String,
    val value: String?,
    val userId: String?
) {
    companion object {
        const val TABLE_NAME = "security"
    }
}

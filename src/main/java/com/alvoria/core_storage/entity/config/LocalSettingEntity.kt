package com.alvoria.core_storage.entity.config

data class LocalSettingEntity(
    val id: String,
    val value: String
) {
    companion object {
        /**
         * A compile-time constant, so it can be used in annotation arguments and query strings.
         */
        const val TABLE_NAME = "local_setting"
    }
}

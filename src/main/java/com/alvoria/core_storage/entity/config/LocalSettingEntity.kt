/*
 * Room table holding string settings, one row per unique string id.
 */
package com.alvoria.core_storage.entity.config

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = LocalSettingEntity.TABLE_NAME)
data class LocalSettingEntity(
    @PrimaryKey val id: String,
    val value: String
) {
    companion object {
        const val TABLE_NAME = "local_setting"
    }
}

/*
 * Room entity for the "gp_contact" table, the parent row referenced by
 * GPAddressLineEntity.gpContactId and embedded in GPContactEntity.
 */
package com.alvoria.core_storage.entity.gp_contact

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = GPContactDataEntity.TABLE_NAME)
data class GPContactDataEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "privateNumber") val privateNumber: String,
    @ColumnInfo(name = "publicNumber") val publicNumber: String,
    @ColumnInfo(name = "longitude") val longitude: Double?,
    @ColumnInfo(name = "latitude") val latitude: Double?,
    @ColumnInfo(name = "odsCode") val odsCode: String,
    @ColumnInfo(name = "email") val email: String,
    @ColumnInfo(name = "website") val website: String,
) {

    companion object {
        const val TABLE_NAME = "gp_contact"
    }
}

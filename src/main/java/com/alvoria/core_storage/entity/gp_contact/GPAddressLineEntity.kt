/*
 * Room entity holding one address line of a GP contact, with order giving its position. Lines
 * belong to a contact through gpContactId and are gathered into GPContactEntity by its @Relation.
 */
package com.alvoria.core_storage.entity.gp_contact

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = GPAddressLineEntity.TABLE_NAME,
    foreignKeys =
        [ForeignKey(
            entity = GPContactDataEntity::class,
            parentColumns = ["id"],
            childColumns = ["gpContactId"],
            onDelete = ForeignKey.CASCADE // Deleting a GP also deletes its addresses
        )]
)
/**
 * The gpContactId index lets the cascading delete and the relation lookup find child rows without
 * scanning the whole table.
 */
data class GPAddressLineEntity(
    @PrimaryKey(autoGenerate = true) val id: Long,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "gpContactId", index = true) val gpContactId: Long,
    @ColumnInfo(name = "order") val order: Int,
) {

    companion object {
        const val TABLE_NAME = "gp_address"
    }
}

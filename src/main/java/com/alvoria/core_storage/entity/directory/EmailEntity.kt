package com.alvoria.core_storage.entity.directory

import java.util.Date

/**
 * hospitalId alone is var and nullable; other fields change only through copy().
 */
data class EmailEntity(
    val id: Long,
    var hospitalId: Long?,
    val title: String,
    val value: String,
    val validated: Boolean,
    val creatorId: Long,
    val editorId: Long,
    val createdAt: Date,
    val updatedAt: Date
) {
    companion object {
        const val TABLE_NAME = "emails"
    }
}

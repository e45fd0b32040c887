/*
 * Serializable domain model for a hospital email address, with both dates written through
 * DateSerializer.
 */
package com.alvoria.email_domain.model

import com.alvoria.core_domain.domain.search.Searchable
import com.alvoria.core_domain.domain.serializer.DateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class Email(
    val id: Long,
    var hospitalId: Long,
    val title: String,
    val email: String,
    val validated: Boolean,
    val creatorId: Long,
    val editorId: Long,
    @Serializable(with = DateSerializer::class)
    val createdAt: Date,
    @Serializable(with = DateSerializer::class)
    val updatedAt: Date
) : Searchable {

    /**
     * Search matches on title and address only; the complex and special-character lists are empty,
     * so they add no values for emails.
     */
    override fun searchableValues(): List<String> {
        return listOf(
            title,
            email
        )
    }

    override fun complexSearchableValues(): List<String> {
        return emptyList()
    }

    override fun searchableValuesWithSpecialCharactersRemoved(): List<String> {
        return emptyList()
    }
}

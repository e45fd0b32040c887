/*
 * Models a user's request to join a hospital, with timestamps and optional role and grade, made
 * searchable by email and full name.
 */
package com.alvoria.access_domain.model

import com.alvoria.core_domain.domain.search.Searchable
import java.util.Date

data class HospitalAccessRequest(
    val id: Long,
    val hospitalId: Long,
    val userId: Long,
    val userFullName: String,
    val email: String,
    val sentAt: Date,
    val createdAt: Date,
    val updatedAt: Date,
    val role: String?,
    val grade: String?,
) : Searchable {
    override fun searchableValues(): List<String> = listOf(email, userFullName)

    override fun complexSearchableValues(): List<String> = emptyList()

    /**
     * Special-character matching reuses the plain email and name values unchanged, so no stripped
     * variant is produced.
     */
    override fun searchableValuesWithSpecialCharactersRemoved(): List<String> = searchableValues()
}

/*
 * Models a user's hospital membership with admin rights, whitelisting details and name parts,
 * searchable by full name; canAdmin is its only mutable property.
 */
package com.alvoria.access_domain.model

import com.alvoria.core_domain.domain.search.Searchable
import java.util.Date

data class HospitalUser(
    val id: Long,
    val hospitalId: Long,
    val userId: Long,
    val whitelistedDomainId: Long,
    val explicitWhitelistByAdmin: Boolean,
    var canAdmin: Boolean,
    val joinedAt: Date,
    val createdAt: Date,
    val updatedAt: Date,
    val email: String,
    val fullName: String,
    val firstName: String?,
    val lastName: String?,
    val role: String,
    val grade: String?,
) : Searchable {

    /**
     * Builds "last, first" on each read: with no space in fullName it uses the separate name
     * fields, where a null part is interpolated as the text null.
     */
    val reversedFullName: String
        get() = if (!fullName.contains(' ')) {
            "$lastName, $firstName"
        } else {
            // Splits at the first space only, so "Ann Marie Lee" yields "Marie Lee, Ann".
            val firstNameFromFullName = fullName.substring(0, fullName.indexOf(' '))
            val lastNameFromFullName = fullName.substring(fullName.indexOf(' ') + 1)
            if (lastNameFromFullName.isBlank()) "$lastNameFromFullName, $firstNameFromFullName"
            else "$lastNameFromFullName, $firstNameFromFullName"
        }

    override fun searchableValues(): List<String> = listOf(fullName)

    override fun complexSearchableValues(): List<String> = emptyList()

    override fun searchableValuesWithSpecialCharactersRemoved(): List<String> = listOf(fullName)
}

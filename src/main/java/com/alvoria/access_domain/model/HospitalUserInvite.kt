/*
 * Models an invitation for an email address to join a hospital, recording the inviter and whether
 * the invitee already has an account.
 */
package com.alvoria.access_domain.model

import com.alvoria.core_domain.domain.search.Searchable
import java.util.Date

data class HospitalUserInvite(
    val id: Long,
    val hospitalId: Long,
    val userId: Long,
    val inviterId: Long,
    val email: String,
    val alreadyRegistered: Boolean,
    val createdAt: Date,
    val updatedAt: Date,
) : Searchable {
    /**
     * Only the email is searchable, both plainly and in the special-character variant.
     */
    override fun searchableValues(): List<String> = listOf(email)

    override fun complexSearchableValues(): List<String> = emptyList()

    override fun searchableValuesWithSpecialCharactersRemoved(): List<String> = listOf(email)
}

/*
 * Domain model of a favourited hospital, holding mutable access flags and deriving public
 * visibility and whether it was joined recently.
 */
package com.alvoria.user_domain.model.hospital

import java.util.Calendar
import java.util.Date

data class FavouriteHospital(
    val id: Long,
    val name: String,
    val nickname: String,
    val prefix: String?,
    val countryId: Long,
    val dropPrefix: Boolean,
    val isPrivate: Boolean,
    var readable: Boolean,
    var editable: Boolean,
    var adminable: Boolean,
    var inviteRequested: Boolean,
    val favouritedAt: Date?,
    val userCreated: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val organisationId: String?,
    val directoryEnabled: Boolean,
    val gpContactsEnabled: Boolean
) {
    val isPublic get() = !isPrivate

    val newlyJoined: Boolean
        get() {
            val current = Calendar.getInstance()
            // Moves the cutoff back two days from now; a favouritedAt after it counts as newly
            // joined, e.g. yesterday is true, three days ago false, null false.
            current.add(Calendar.DATE, -2)

            val smartDate = this.favouritedAt
            return if (smartDate != null)
                smartDate > current.time
            else
                false
        }
}

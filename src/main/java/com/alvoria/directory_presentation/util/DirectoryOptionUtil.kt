/*
 * Builds the ordered list of actions offered for a hospital number or an email address. Each entry
 * depends on the number's type and lock state, on whether it is a favourite, and on the
 * workspace's hospital and organisation flags; no state is kept between calls.
 */
package com.alvoria.directory_presentation.util

import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.directory_presentation.directory.HospitalNumberOption
import com.alvoria.directory_presentation.email.EmailOption
import com.alvoria.email_domain.model.Email
import com.alvoria.number_domain.model.FavouriteNumber
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.user_domain.model.hospital.Workspace

object DirectoryOptionUtil {
    fun numberOptions(
        number: HospitalNumber,
        workspace: Workspace,
        favouriteNumbers: List<FavouriteNumber>
    ): List<HospitalNumberOption> {
        return mutableListOf<HospitalNumberOption>().apply {
            if (number.numberType.canCallNumber) {
                add(HospitalNumberOption.CALL)
            }

            // A number counts as a favourite when any favourite shares its id, so exactly one of
            // FAVOURITE or UNFAVOURITE is added.
            if (favouriteNumbers.firstOrNull { it.id == number.id } != null) {
                add(HospitalNumberOption.UNFAVOURITE)
            } else {
                add(HospitalNumberOption.FAVOURITE)
            }

            if (workspace.hospital.editable || workspace.hospital.isPublic) {
                add(HospitalNumberOption.EDIT)

                // Lock toggles need both the organisation setting and admin rights and sit between
                // EDIT and DELETE, e.g. a callable, locked favourite in an editable, adminable
                // hospital with locking on gives CALL, UNFAVOURITE, EDIT, UNLOCK, DELETE.
                if (workspace.organisation?.lockingNumbersEnabled.orFalse() && workspace.hospital.adminable) {
                    if (number.locked) {
                        add(HospitalNumberOption.UNLOCK)
                    } else {
                        add(HospitalNumberOption.LOCK)
                    }
                }

                add(HospitalNumberOption.DELETE)
            }

            // Only extensions of at least 10 digits can be deleted and excluded
            if (workspace.hospital.adminable && number.numberType.canDeleteAndExclude && number.extension.length >= 10) {
                // This check sits outside the edit block, so it can apply when the hospital is
                // neither editable nor public; length counts characters, so a nine-character
                // extension gets no entry.
                add(HospitalNumberOption.DELETE_AND_EXCLUDE)
            }
        }
    }

    fun emailOptions(
        email: Email,
        workspace: Workspace
    ): List<EmailOption> {
        return mutableListOf<EmailOption>().apply {
            add(EmailOption.SEND)
            add(EmailOption.COPY)

            // Unlike number options, only editable is checked, so a public but non-editable
            // hospital offers just SEND and COPY.
            if (workspace.hospital.editable) {
                add(EmailOption.EDIT)
                add(EmailOption.DELETE)
            }
        }
    }
}

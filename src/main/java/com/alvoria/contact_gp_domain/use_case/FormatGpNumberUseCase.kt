/*
 * Picks a GP contact's phone number, preferring the first sanitized private number over the public
 * one; the flag is true only for the private source.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.contact_gp_domain.model.GPContactPhoneNumber
import com.alvoria.core_domain.domain.util.PhoneNumberValidator
import com.alvoria.gp_domain.model.GPContact

class FormatGpNumberUseCase {
    operator fun invoke(contact: GPContact): GPContactPhoneNumber {
        val phoneNumber = PhoneNumberValidator.extractFirstSanitizedPhoneNumber(
            contact.privateNumber,
        )
        // When the public number is empty, the raw private string is returned even if no number
        // could be extracted from it.
        if (!phoneNumber.isNullOrEmpty() || contact.publicNumber.isEmpty()) {
            return GPContactPhoneNumber(phoneNumber ?: contact.privateNumber, true)
        }
        return GPContactPhoneNumber(
            PhoneNumberValidator.extractFirstSanitizedPhoneNumber(contact.publicNumber) ?: "",
            false,
        )
    }
}

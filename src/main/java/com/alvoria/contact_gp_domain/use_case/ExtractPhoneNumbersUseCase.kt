package com.alvoria.contact_gp_domain.use_case

import com.alvoria.core_domain.domain.util.PhoneNumberValidator

/**
 * Extracts every phone number contained in a string using the phone number validator.
 */
class ExtractPhoneNumbersUseCase {
    operator fun invoke(input: String): List<String> = PhoneNumberValidator.extractPhoneNumbers(input)
}

/*
 * Extracts phone numbers from free text by delegating to the shared PhoneNumberValidator.
 */
package com.alvoria.patient_search_domain.use_case

import com.alvoria.core_domain.domain.util.PhoneNumberValidator

class ExtractPhoneNumbersUseCase() {
    operator fun invoke(input: String): List<String> =
        PhoneNumberValidator.extractPhoneNumbers(input)
}

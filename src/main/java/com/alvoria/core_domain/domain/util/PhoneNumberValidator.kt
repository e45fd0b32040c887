package com.alvoria.core_domain.domain.util

import com.google.i18n.phonenumbers.PhoneNumberMatch
import com.google.i18n.phonenumbers.PhoneNumberUtil

object PhoneNumberValidator {

    /**
     * Extracts phone numbers from input text using libphonenumber, with GB as the default region.
     *
     * @param input - The input text from which to extract phone numbers.
     * @returns A list of phone numbers extracted from the input.
     */
    fun extractPhoneNumbers(input: String?): List<String> {
        val phoneUtil = PhoneNumberUtil.getInstance()

        // Numbers written without an international prefix are read as GB numbers. Empty input
        // yields an empty list.
        val matches: Iterator<PhoneNumberMatch> = phoneUtil.findNumbers(input, "GB").iterator()
        val output = mutableListOf<String>()

        while (matches.hasNext()) {
            val match = matches.next()
            val number = match.number()

            if (number.hasCountryCode()) {
                // Country code and national number are joined as bare digits, e.g. "+44 7123
                // 456789" becomes "447123456789". The national number is a Long, so it has no
                // leading zero.
                output.add("" + number.countryCode + number.nationalNumber)
            } else {
                output.add(number.nationalNumber.toString())
            }
        }

        return output
    }

    /**
     * Extracts the first phone number from a list of phone numbers and sanitizes it by replacing a leading '44' with '0'.
     *
     * @param input - The input text containing phone numbers.
     * @returns The sanitized first phone number, or null if no numbers are extracted.
     */
    fun extractFirstSanitizedPhoneNumber(input: String?): String? {
        return extractPhoneNumbers(input).firstOrNull()?.let { str ->
            if (str.startsWith("44")) {
                // Only the first "44" is replaced, e.g. "447123456789" becomes "07123456789". Any
                // other country code is kept as is.
                str.replaceFirst("44", "0")
            } else {
                str
            }
        }
    }
}

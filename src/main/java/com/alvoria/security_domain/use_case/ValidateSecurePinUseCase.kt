/*
 * Accepts a candidate security PIN only when every rule below holds.
 */
package com.alvoria.security_domain.use_case

import com.alvoria.core_domain.domain.constants.Constants

private const val SECURITY_PIN_MAIN_SEQUENCE = "0123456789"
private const val SECURITY_PIN_REVERSED_SEQUENCE = "9876543210"

class ValidateSecurePinUseCase {

    operator fun invoke(pin: String): Boolean {
        return pin.isSecurityPinValid()
    }

    /**
     * Checks all pin validation rules.
     */
    private fun String.isSecurityPinValid(): Boolean {
        // The rules are checked left to right: the length must match and toIntOrNull must parse
        // the text. A single repeated digit such as 1111 fails, as does any run found inside
        // either sequence, for example 2345 or 8765.
        return this.length == Constants.SECURITY_PIN_LENGTH &&
            this.toIntOrNull() != null &&
            this.toSet().size != 1 &&
            SECURITY_PIN_MAIN_SEQUENCE.contains(this).not() &&
            SECURITY_PIN_REVERSED_SEQUENCE.contains(this).not()
    }
}

/*
 * Maps one requirement type and a candidate password to a state. Null or empty input yields NONE.
 * Otherwise each type is judged either by scanning for a matching character or by comparing the
 * length with the given minimum.
 */
package com.alvoria.password_validation_domain.util

import com.alvoria.password_validation_domain.model.PasswordRequirementState
import com.alvoria.password_validation_domain.model.PasswordRequirementType

object PasswordRequirementValidator {
    /**
     * Each scan stops at the first matching character; a null receiver gives false because the
     * safe call yields null and null != null is false.
     */
    private fun String?.validateLowercaseLetter() = this?.firstOrNull { it.isLowerCase() } != null
    private fun String?.validateUppercaseLetter() = this?.firstOrNull { it.isUpperCase() } != null
    private fun String?.validateNumber() = this?.firstOrNull { it.isDigit() } != null

    fun requirementState(
        type: PasswordRequirementType,
        password: String?,
        minimumPasswordLength: Int
    ): PasswordRequirementState =
        when {
            // This check runs first, so an empty password reports NONE for every type, even LENGTH
            // with a minimum of zero.
            password.isNullOrEmpty() -> PasswordRequirementState.NONE
            type == PasswordRequirementType.LOWERCASE_LETTER -> {
                when (password.validateLowercaseLetter()) {
                    true -> PasswordRequirementState.PASS
                    else -> PasswordRequirementState.FAILED
                }
            }
            type == PasswordRequirementType.UPPERCASE_LETTER -> {
                when (password.validateUppercaseLetter()) {
                    true -> PasswordRequirementState.PASS
                    else -> PasswordRequirementState.FAILED
                }
            }
            type == PasswordRequirementType.NUMBER -> {
                when (password.validateNumber()) {
                    true -> PasswordRequirementState.PASS
                    else -> PasswordRequirementState.FAILED
                }
            }
            type == PasswordRequirementType.LENGTH -> {
                // The bound is inclusive: with a minimum of 8, a 7-character password fails and an
                // 8-character one passes.
                when (password.length >= minimumPasswordLength) {
                    true -> PasswordRequirementState.PASS
                    else -> PasswordRequirementState.FAILED
                }
            }
            else -> PasswordRequirementState.FAILED
        }
}

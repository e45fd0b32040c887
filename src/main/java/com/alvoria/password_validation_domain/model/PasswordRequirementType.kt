/*
 * Requirement kinds; PasswordValidatorImpl shows them in the same order, with COMMON last.
 */
package com.alvoria.password_validation_domain.model

enum class PasswordRequirementType {
    LOWERCASE_LETTER,
    UPPERCASE_LETTER,
    NUMBER,
    LENGTH,
    COMMON
}

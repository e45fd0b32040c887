/*
 * Strength levels ranked from NONE through WEAK and MEDIUM up to STRONG.
 */
package com.alvoria.password_validation_domain.model

enum class PasswordStrength {
    NONE, WEAK, MEDIUM, STRONG
}

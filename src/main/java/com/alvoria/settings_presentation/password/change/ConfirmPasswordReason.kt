/*
 * Maps each reason to a description string resource id; the PIN text is read from the
 * settings_domain module's R class.
 */
package com.alvoria.settings_presentation.password.change

import com.alvoria.settings_presentation.R

enum class ConfirmPasswordReason {
    CHANGE_EMAIL,
    CHANGE_SECURITY_PIN;

    val message: Int
        get() = when (this) {
            CHANGE_EMAIL -> R.string.confirm_password_description_email
            CHANGE_SECURITY_PIN -> com.alvoria.settings_domain.R.string.confirm_password_description_pin
        }
}

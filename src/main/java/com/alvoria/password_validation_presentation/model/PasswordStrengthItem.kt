/*
 * Turns a password strength level into the values used to show it: a weight, a colour and a title
 * string resource. All three are computed on each read from the single strength field.
 */
package com.alvoria.password_validation_presentation.model

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

import com.alvoria.password_validation_domain.model.PasswordStrength
import com.alvoria.password_validation_presentation.R

data class PasswordStrengthItem(
    val strength: PasswordStrength
) {

    /**
     * Rises with strength: NONE gives 0, WEAK 25, MEDIUM 50 and STRONG 100.
     */
    val weight: Int
        get() = when (strength) {
            PasswordStrength.NONE -> 0
            PasswordStrength.WEAK -> 25
            PasswordStrength.MEDIUM -> 50
            PasswordStrength.STRONG -> 100
        }

    val color: Color
        get() = when (strength) {
            // With no strength yet, the colour is transparent.
            PasswordStrength.NONE -> Color.Transparent
            PasswordStrength.WEAK -> Color(0xFFEB0010)
            PasswordStrength.MEDIUM -> Color(0xFFC75300)
            PasswordStrength.STRONG -> Color(0xFF1D8743)
        }

    @get:StringRes
    val title: Int
        get() = when (strength) {
            // NONE shows the generic strength label rather than a rating.
            PasswordStrength.NONE -> R.string.strength
            PasswordStrength.WEAK -> R.string.weak
            PasswordStrength.MEDIUM -> R.string.ok
            PasswordStrength.STRONG -> R.string.strong
        }
}

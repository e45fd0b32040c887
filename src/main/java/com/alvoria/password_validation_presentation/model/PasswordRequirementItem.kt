/*
 * Maps a password requirement's state to the icon and text colour used to draw it: NONE gets a
 * line icon with light grey text, while PASS and FAILED share dark text and differ only by tick or
 * cross icon.
 */
package com.alvoria.password_validation_presentation.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.password_validation_domain.model.PasswordRequirementState
import com.alvoria.password_validation_presentation.R

data class PasswordRequirementItem(
    val detail: UIText,
    val state: PasswordRequirementState
) {

    @DrawableRes
    fun getIcon(): Int = when (state) {
        PasswordRequirementState.NONE -> R.drawable.pw_requirement_line
        PasswordRequirementState.PASS -> R.drawable.pw_requirement_tick
        PasswordRequirementState.FAILED -> R.drawable.pw_requirement_cross
    }

    val textColor: Color
        get() = when (state) {
            PasswordRequirementState.NONE -> Color(0xFFB7BDC5)
            // PASS and FAILED share one colour, so only the icon tells them apart.
            PasswordRequirementState.PASS, PasswordRequirementState.FAILED -> Color(0xFF333333)
        }
}

/*
 * Immutable UI snapshot for the change-password screen; the view model swaps in copies, so each
 * change yields a new instance.
 */
package com.alvoria.settings_presentation.password.change

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.password_validation_domain.model.PasswordStrength
import com.alvoria.password_validation_presentation.model.PasswordRequirementItem
import com.alvoria.password_validation_presentation.model.PasswordStrengthItem

data class ChangePasswordState(
    val isLoading: Boolean = false,
    val passwordRequirements: List<PasswordRequirementItem> = emptyList(),
    val passwordStrength: PasswordStrengthItem = PasswordStrengthItem(PasswordStrength.NONE),
    val canSave: Boolean = false,
    val newPasswordError: UIText? = null,
    val confirmPasswordError: UIText? = null,
    val errorAlert: AlertData? = null
)

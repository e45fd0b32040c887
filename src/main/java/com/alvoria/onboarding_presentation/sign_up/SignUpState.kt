/*
 * Holds the sign-up screen's full form state in one value: typed fields, chosen role and grade,
 * per-field error messages, alerts, password feedback and an optional email autocomplete adapter.
 * The defaults describe an empty form with no errors, no alerts and password strength NONE. The
 * five error lists are declared var, so they can be reassigned on an existing instance, while the
 * other fields change only through copy.
 */
package com.alvoria.onboarding_presentation.sign_up

import com.alvoria.config_domain.model.UserGrade
import com.alvoria.config_domain.model.UserRole
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.form.AutoCompleteAdapter
import com.alvoria.password_validation_domain.model.PasswordStrength
import com.alvoria.password_validation_presentation.model.PasswordRequirementItem
import com.alvoria.password_validation_presentation.model.PasswordStrengthItem

/**
 * Password has no error list here. Its feedback comes through passwordRequirements and
 * passwordStrength instead.
 */
data class SignUpState(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val password: String = "",
    val role: UserRole? = null,
    val grade: UserGrade? = null,
    val termsAgreed: Boolean = false,
    val isLoading: Boolean = false,
    var firstNameErrors: List<UIText> = listOf(),
    var lastNameErrors: List<UIText> = listOf(),
    var emailErrors: List<UIText> = listOf(),
    var roleErrors: List<UIText> = listOf(),
    var gradeErrors: List<UIText> = listOf(),
    val termsUrl: String = "",
    val errorAlert: AlertData? = null,
    val expiredEmailAlert: PromptData? = null,
    val passwordRequirements: List<PasswordRequirementItem> = listOf(),
    val passwordStrength: PasswordStrengthItem = PasswordStrengthItem(strength = PasswordStrength.NONE),
    val emailAutoCompleteAdapter: AutoCompleteAdapter? = null
)

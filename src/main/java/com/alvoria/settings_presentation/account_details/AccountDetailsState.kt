/*
 * Holds the account details form values, loading and selection flags, per-field validation
 * messages and an optional alert or email-change prompt as one immutable value, so changes are
 * made by copying.
 */
package com.alvoria.settings_presentation.account_details

import com.alvoria.config_domain.model.UserGrade
import com.alvoria.config_domain.model.UserRole
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText

/**
 * Name, email, role and grade have no defaults and must be given at construction, though role and
 * grade may be null; every flag starts false and every error, alert and prompt starts null.
 */
data class AccountDetailsState(
    val haveDetailsBeenEdited: Boolean = false,
    val firstName: String,
    val lastName: String,
    val email: String,
    val role: UserRole?,
    val grade: UserGrade?,
    val isLoading: Boolean = false,
    val errorAlert: AlertData? = null,
    val isRoleSelectionActive: Boolean = false,
    val isGradeSelectionActive: Boolean = false,
    val firstNameError: UIText? = null,
    val lastNameError: UIText? = null,
    val gradeError: UIText? = null,
    val changeEmailPrompt: PromptData? = null,
)

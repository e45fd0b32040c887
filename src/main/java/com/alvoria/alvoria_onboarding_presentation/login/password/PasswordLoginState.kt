/*
 * Immutable snapshot of a password login screen's state; as a data class it is changed through
 * copy, and two snapshots compare equal field by field.
 */
package com.alvoria.alvoria_onboarding_presentation.login.password

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.form.AutoCompleteAdapter

/**
 * Title, email, feature, isReAuth and displayLogo have no defaults and must be given at
 * construction; every other field starts as not loading, an empty error list or null.
 */
data class PasswordLoginState(
    val isLoading: Boolean = false,
    val title: UIText,
    val email: String,
    val feature: AlvoriaFeature,
    val isReAuth: Boolean,
    val displayLogo: Boolean,
    val emailErrors: List<UIText> = emptyList(),
    val passwordErrors: List<UIText> = emptyList(),
    val errorAlert: AlertData? = null,
    val prompt: PromptData? = null,
    val emailAutoCompleteAdapter: AutoCompleteAdapter? = null,
    val loginWithNhsError: AlertData? = null,
    val signUpError: AlertData? = null,
)

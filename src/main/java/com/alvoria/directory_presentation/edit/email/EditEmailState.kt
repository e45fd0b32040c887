/*
 * Holds everything the email form screen renders: string resource ids for its labels, the
 * prefilled email and name, a saving flag, an optional error alert, per-field errors, and a
 * pending validation prompt paired with the check that raised it.
 */
package com.alvoria.directory_presentation.edit.email

import androidx.annotation.StringRes
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText

@ConsistentCopyVisibility
data class EditEmailState(
    @StringRes val title: Int,
    @StringRes val header: Int,
    val email: String,
    @StringRes val emailPlaceholder: Int,
    val name: String,
    @StringRes val namePlaceholder: Int,
    @StringRes val buttonTitle: Int,
    @StringRes val info: Int,
    val isSaving: Boolean = false,
    val errorAlert: AlertData? = null,
    val nameError: UIText? = null,
    val emailError: UIText? = null,
    val validationPrompt: Pair<PromptData, EditEmailValidationType>? = null,
)

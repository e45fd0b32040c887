/*
 * Snapshot of the edit-number screen. It holds string resource ids for labels and placeholders,
 * the current type and field values, the per-field errors, and the alerts and prompts that the
 * view model sets as a save moves forward.
 */
package com.alvoria.directory_presentation.edit.number

import androidx.annotation.StringRes
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.ConfirmationAlertData
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.number_domain.model.HospitalNumberType

/**
 * Updates are made by copying. validationPrompt keeps each prompt together with the check that
 * raised it.
 */
data class EditNumberState(
    @StringRes val title: Int,
    @StringRes val header: Int,
    val numberType: HospitalNumberType,
    @StringRes val valueTitle: Int,
    val value: String,
    @StringRes val valuePlaceholder: Int,
    val name: String,
    @StringRes val namePlaceholder: Int,
    @StringRes val buttonTitle: Int,
    @StringRes val info: Int,
    val isSaving: Boolean = false,
    val errorAlert: AlertData? = null,
    val typeError: UIText? = null,
    val nameError: UIText? = null,
    val valueError: UIText? = null,
    val validationPrompt: Pair<PromptData, EditNumberValidationType>? = null,
    val confirmationPrompt: ConfirmationAlertData? = null,
)

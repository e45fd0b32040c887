/*
 * Immutable data for the edit form: its title and button texts, a destructive-button flag, the
 * entered name and number, and status fields.
 */
package com.alvoria.admin_presentation.exclusion_list.edit

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

data class EditExcludedNumberState(
    val title: UIText,
    val buttonTitle: UIText,
    val destructiveButton: Boolean,
    val name: String,
    val number: String,
    val isSaving: Boolean = false,
    val errorAlert: AlertData? = null,
    val numberError: UIText? = null
)

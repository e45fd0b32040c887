/*
 * Immutable snapshot the modified-number screen renders: a loading flag that starts true, a fixed
 * title, history rows, an optional error alert, and action-sheet options that stay empty while the
 * sheet is hidden.
 */
package com.alvoria.directory_monitoring_presentation.modified_number

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption

data class ModifiedNumberState(
    val isLoading: Boolean = true,
    val title: UIText,
    val history: List<ModifiedNumberRowItem> = emptyList(),
    val errorAlert: AlertData? = null,
    val numberOptions: List<ActionSheetOption> = emptyList(),
)

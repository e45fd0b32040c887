/*
 * Immutable UI state for the directory-modifications screen. It starts loading, with no
 * modifications, alert or options, and only hospitalName has no default.
 */
package com.alvoria.directory_monitoring_presentation.directory_modifications

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.number_domain.model.ModifiedNumber

data class DirectoryModificationsState(
    val isLoading: Boolean = true,
    val hospitalName: String,
    val modifications: List<Pair<UIText, List<ModifiedNumber>>> = emptyList(),
    val errorAlert: AlertData? = null,
    val numberOptions: List<ActionSheetOption> = emptyList()
)

/*
 * Handles a chosen action-sheet option by first closing the bottom sheet through shared Compose
 * state, then passing the option's tag to the view model as a number-option selection.
 */
package com.alvoria.directory_presentation.directory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption

private class OptionSelectedHandler(
    private val viewModel: DirectoryViewModel,
    isBottomSheetActive: MutableState<Boolean>,
) : (ActionSheetOption) -> Unit {
    /**
     * Delegating to the given MutableState makes writes here update the caller's state.
     */
    private var isBottomSheetActive by isBottomSheetActive
    override fun invoke(option: ActionSheetOption) {
        isBottomSheetActive = false
        viewModel.onEvent(
            DirectoryEvent.OnNumberOptionSelected(option.tag)
        )
    }
}

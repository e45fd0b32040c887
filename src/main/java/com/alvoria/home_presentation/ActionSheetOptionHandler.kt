/*
 * Adapts an action-sheet selection callback to the view model: invoking it with an option sends
 * OnActionSheetOptionSelected carrying only that option's tag.
 */
package com.alvoria.home_presentation

import com.alvoria.core_ui.model.action_sheet.ActionSheetOption

private class ActionSheetOptionHandler(
    private val viewModel: HomeScreenViewModel,
) : Function1<ActionSheetOption, Unit> {
    override fun invoke(option: ActionSheetOption) {
        viewModel.onEvent(
            event = HomeScreenEvent.OnActionSheetOptionSelected(
                tag = option.tag,
            ),
        )
    }
}

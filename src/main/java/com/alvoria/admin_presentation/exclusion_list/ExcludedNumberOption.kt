/*
 * Maps each action-sheet choice for an excluded number to an integer id, a string title and a
 * display style, and looks choices up by id.
 */
package com.alvoria.admin_presentation.exclusion_list

import com.alvoria.admin_presentation.R
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType

internal enum class ExcludedNumberOption(
    val value: Int,
) {
    EDIT(0),
    DELETE(1),
    ;

    val title: Int
        get() =
            when (this) {
                EDIT -> R.string.edit
                DELETE -> R.string.delete
            }

    val actionSheetType: ActionSheetOptionType
        get() =
            when (this) {
                EDIT -> ActionSheetOptionType.STANDARD
                DELETE -> ActionSheetOptionType.DESTRUCTIVE
            }

    companion object {
        /**
         * Searches entries by id, so an unknown value such as 2 returns null instead of throwing.
         */
        fun option(value: Int): ExcludedNumberOption? = entries.firstOrNull { it.value == value }
    }
}

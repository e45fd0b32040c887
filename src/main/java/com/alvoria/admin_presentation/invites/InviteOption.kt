/*
 * Maps integer option tags to invite actions, each giving a string resource title and an action
 * sheet style.
 */
package com.alvoria.admin_presentation.invites

import androidx.annotation.StringRes
import com.alvoria.admin_presentation.R
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType

internal enum class InviteOption(val value: Int) {
    DELETE(0);

    companion object {
        /**
         * Returns null for any tag without a matching entry, such as 1.
         */
        fun option(value: Int) =
            entries.firstOrNull { it.value == value }
    }

    @get:StringRes
    val title: Int
        get() = when (this) {
            DELETE -> R.string.delete_invite
        }

    val actionSheetOption: ActionSheetOptionType
        get() = when (this) {
            DELETE -> ActionSheetOptionType.DESTRUCTIVE
        }
}

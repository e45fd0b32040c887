/*
 * Maps each user action to an integer tag, a title string resource and an action sheet style, and
 * turns a tag back into its option.
 */
package com.alvoria.admin_presentation.users

import androidx.annotation.StringRes
import com.alvoria.admin_presentation.R
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType

enum class UserOption(val value: Int) {
    PROMOTE_TO_ADMIN(0),
    REMOVE_ACCESS(1);

    val title: Int
        @StringRes get() = when (this) {
            PROMOTE_TO_ADMIN -> R.string.promote_to_admin
            REMOVE_ACCESS -> R.string.remove_access
        }

    val actionSheetOption: ActionSheetOptionType
        get() = when (this) {
            PROMOTE_TO_ADMIN -> ActionSheetOptionType.STANDARD
            REMOVE_ACCESS -> ActionSheetOptionType.DESTRUCTIVE
        }

    companion object {
        fun option(value: Int?): UserOption? {
            // A null value or an unknown tag yields null instead of throwing.
            return values().firstOrNull { it.value == value }
        }
    }
}

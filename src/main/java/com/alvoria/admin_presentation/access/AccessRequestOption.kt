/*
 * Two choices offered on an access request, each pairing a stable Int value with a title string
 * resource and an action-sheet style.
 */
package com.alvoria.admin_presentation.access

import androidx.annotation.StringRes
import com.alvoria.admin_presentation.R
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType

enum class AccessRequestOption(val value: Int) {
    ACCEPT(0),
    REJECT(1);

    @get:StringRes
    val title: Int
        get() = when (this) {
            ACCEPT -> R.string.accept_request
            REJECT -> R.string.reject_request
        }

    val actionSheetOption: ActionSheetOptionType
        get() = when (this) {
            ACCEPT -> ActionSheetOptionType.STANDARD
            REJECT -> ActionSheetOptionType.DESTRUCTIVE
        }

    companion object {
        /**
         * Reverse lookup by value; returns null when no entry matches, e.g. option(2) gives null.
         */
        fun option(value: Int): AccessRequestOption? {
            return values().find {
                it.value == value
            }
        }
    }
}

/*
 * Maps the integer tags of the email action-sheet choices to enum options, each giving its string
 * resource title and whether the sheet shows it as standard or destructive.
 */
package com.alvoria.directory_presentation.email

import androidx.annotation.StringRes
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType
import com.alvoria.directory_presentation.R

enum class EmailOption(val value: Int) {
    SEND(0),
    COPY(1),
    EDIT(2),
    DELETE(3);

    @get:StringRes
    val title: Int
        get() =
            when (this) {
                SEND -> R.string.send_email
                COPY -> R.string.copy_address
                EDIT -> R.string.edit
                DELETE -> R.string.delete
            }

    val actionSheetType: ActionSheetOptionType
        get() =
            when (this) {
                SEND, COPY, EDIT -> ActionSheetOptionType.STANDARD
                DELETE -> ActionSheetOptionType.DESTRUCTIVE
            }

    companion object {
        /**
         * Looks up by numeric tag, so 2 gives EDIT, while any tag other than 0 to 3 returns null.
         */
        fun option(value: Int): EmailOption? {
            return entries.firstOrNull {
                it.value == value
            }
        }
    }
}

/*
 * Lists the actions offered for a hospital number, each with an integer code, a string title and
 * an action-sheet style; option() maps a code back to its entry.
 */
package com.alvoria.directory_presentation.directory

import androidx.annotation.StringRes
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType
import com.alvoria.directory_presentation.R

/**
 * Codes run 1 to 8 with no duplicates, so option() matches at most one entry.
 */
enum class HospitalNumberOption(val value: Int) {
    CALL(1),
    FAVOURITE(2),
    UNFAVOURITE(3),
    EDIT(4),
    DELETE(5),
    DELETE_AND_EXCLUDE(6),
    LOCK(7),
    UNLOCK(8);

    @get:StringRes
    val title: Int
        get() = when (this) {
            CALL -> R.string.call
            FAVOURITE -> R.string.add_to_favourites
            UNFAVOURITE -> R.string.remove_from_favourites
            EDIT -> R.string.edit
            DELETE -> R.string.delete
            DELETE_AND_EXCLUDE -> R.string.delete_and_exclude
            LOCK -> R.string.lock
            UNLOCK -> R.string.unlock
        }

    companion object {
        /**
         * Returns null for an unknown code, e.g. option(0) or option(9).
         */
        fun option(value: Int) = values().firstOrNull { it.value == value }
    }

    val actionSheetType: ActionSheetOptionType
        get() = when (this) {
            CALL,
            FAVOURITE,
            EDIT,
            LOCK,
            UNLOCK -> ActionSheetOptionType.STANDARD
            // UNFAVOURITE is styled as destructive, alongside both deletes.
            UNFAVOURITE,
            DELETE,
            DELETE_AND_EXCLUDE -> ActionSheetOptionType.DESTRUCTIVE
        }
}

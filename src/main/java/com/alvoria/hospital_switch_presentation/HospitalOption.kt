/*
 * Defines the two hospital actions, each with an integer value, a title string resource and an
 * action-sheet style; REMOVE is marked destructive.
 */
package com.alvoria.hospital_switch_presentation

import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType

enum class HospitalOption(val value: Int) {
    SWITCH(0),
    REMOVE(1);

    fun getTitle(): Int {
        return when (this) {
            SWITCH -> R.string.switch_to
            REMOVE -> R.string.remove
        }
    }

    fun getActionSheetType(): ActionSheetOptionType {
        return when (this) {
            SWITCH -> ActionSheetOptionType.STANDARD
            REMOVE -> ActionSheetOptionType.DESTRUCTIVE
        }
    }

    companion object {
        /**
         * Scans all options in order; an unmatched value returns null rather than throwing.
         */
        fun option(value: Int): HospitalOption? {
            for (t in values()) {
                if (t.value == value) {
                    return t
                }
            }
            return null
        }
    }
}

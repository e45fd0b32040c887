/*
 * Options identified by integer codes 0 to 4, each paired with a title string resource id.
 */
package com.alvoria.number_domain.model

import com.alvoria.number_domain.R

enum class ModifiedNumberOption(val value: Int) {
    ACCEPT(0),
    EDIT(1),
    VIEW(2),
    REVERT(3),
    RESTORE_DELETED(4)
    ;

    val title: Int get() =
        when (this) {
            ACCEPT -> R.string.accept_change
            EDIT -> R.string.edit
            VIEW -> R.string.view_details
            REVERT -> R.string.revert_change
            RESTORE_DELETED -> R.string.restore_deleted_entry
        }

    companion object {
        /**
         * Unlike the other lookups, this has no fallback: an unmatched code such as 7 returns
         * null.
         */
        fun option(value: Int): ModifiedNumberOption? =
            entries.find { it.value == value }
    }
}

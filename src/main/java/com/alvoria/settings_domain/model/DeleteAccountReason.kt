/*
 * Lists the reasons a user can choose for deleting an account. Each reason carries a numeric
 * value, a string resource for its title and a fixed English trackKey.
 */
package com.alvoria.settings_domain.model

import androidx.annotation.StringRes
import com.alvoria.settings_domain.R

/**
 * Each value equals the constant's ordinal, from NONE at 0 through OTHER at 5.
 */
enum class DeleteAccountReason(val value: Int) {
    NONE(0),
    DUPLICATE_ACCOUNT(1),
    PRIVACY(2),
    DIRECTORY_INACCURATE(3),
    BAD_SUPPORT(4),
    OTHER(5);

    @get:StringRes
    val title: Int
        get() = when (this) {
            // NONE has no string resource, and -1 is not a valid resource id, so callers must skip
            // NONE before resolving a title despite the StringRes annotation.
            NONE -> -1
            DUPLICATE_ACCOUNT -> R.string.delete_account_reason_dupe
            PRIVACY -> R.string.delete_account_reason_privacy
            DIRECTORY_INACCURATE -> R.string.delete_account_reason_directory
            BAD_SUPPORT -> R.string.delete_account_reason_support
            OTHER -> R.string.delete_account_reason_other
        }

    val trackKey: String
        get() = when (this) {
            NONE -> ""
            DUPLICATE_ACCOUNT -> "I have a duplicated account"
            PRIVACY -> "I have a privacy concern"
            DIRECTORY_INACCURATE -> "Directory is not accurate"
            BAD_SUPPORT -> "Support was unsatisfactory"
            OTHER -> "Other"
        }
}

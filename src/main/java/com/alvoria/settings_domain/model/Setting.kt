/*
 * Describes each settings entry by a string resource, a drawable, a tracking key and an external
 * flag, each derived from the constant through a when expression. The title, icon and trackKey
 * expressions list every constant with no else branch, so adding a constant needs a new branch in
 * all three. opensExternal instead falls back to false for any constant it does not name.
 */
package com.alvoria.settings_domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.alvoria.settings_domain.R

enum class Setting {
    DEFAULT_DIRECTORY,
    ACCOUNT_DETAILS,
    SECURITY,
    PRIVACY,
    TERMS_CONDITIONS,
    PRIVACY_POLICY,
    ABOUT,
    ALVORIA,
    WORKSPACES,
    ADMIN,
    SUPPORT,
    HELP_CENTRE,
    TUTORIALS;

    @get:StringRes
    val title: Int
        get() = when (this) {
            DEFAULT_DIRECTORY -> R.string.setting_default_hospital
            ACCOUNT_DETAILS -> R.string.setting_account_details
            SECURITY -> R.string.setting_security
            PRIVACY -> R.string.setting_privacy
            TERMS_CONDITIONS -> R.string.setting_terms
            PRIVACY_POLICY -> R.string.setting_privacy_policy
            ABOUT -> R.string.setting_about
            // ALVORIA shares its title and icon with ACCOUNT_DETAILS. Only trackKey ("Account" vs
            // "SwitchAccount") tells them apart.
            ALVORIA -> R.string.setting_account_details
            WORKSPACES -> R.string.setting_workspaces
            ADMIN -> R.string.setting_admin
            SUPPORT -> R.string.setting_contact_support
            HELP_CENTRE -> R.string.setting_help_centre
            TUTORIALS -> R.string.setting_tutorials
        }

    @get:DrawableRes
    val icon: Int
        get() = when (this) {
            DEFAULT_DIRECTORY -> R.drawable.settings_directory
            ACCOUNT_DETAILS -> R.drawable.settings_account
            SECURITY -> R.drawable.settings_security
            PRIVACY -> R.drawable.settings_privacy
            // TERMS_CONDITIONS and PRIVACY_POLICY share the document icon, so only their titles
            // distinguish them in a list.
            TERMS_CONDITIONS -> R.drawable.settings_document
            PRIVACY_POLICY -> R.drawable.settings_document
            ABOUT -> R.drawable.settings_about
            ALVORIA -> R.drawable.settings_account
            WORKSPACES -> R.drawable.settings_workspaces
            ADMIN -> R.drawable.settings_admin
            SUPPORT -> R.drawable.support_chat
            HELP_CENTRE -> R.drawable.help_centre
            TUTORIALS -> R.drawable.settings_tutorials
        }

    val trackKey: String
        get() = when (this) {
            DEFAULT_DIRECTORY -> "DirectorySwitch"
            // ACCOUNT_DETAILS reports "SwitchAccount" and ALVORIA reports "Account", the reverse
            // of what the constant names suggest. Editing either string changes the key that is
            // reported for that entry.
            ACCOUNT_DETAILS -> "SwitchAccount"
            SECURITY -> "Security"
            PRIVACY -> "Privacy"
            TERMS_CONDITIONS -> "Terms"
            PRIVACY_POLICY -> "PrivacyPolicy"
            ABOUT -> "About"
            ALVORIA -> "Account"
            WORKSPACES -> "WorkspaceSwitch"
            ADMIN -> "Admin"
            SUPPORT -> "Support"
            HELP_CENTRE -> "HelpCentre"
            TUTORIALS -> "Tutorials"
        }

    val opensExternal: Boolean
        get() = when (this) {
            // Only these three constants return true. Every other constant, including any added
            // later, reaches the else branch and returns false.
            TERMS_CONDITIONS, PRIVACY_POLICY, HELP_CENTRE -> true
            else -> false
        }
}

/*
 * Defines the privacy settings screen's events, holding only back navigation.
 */
package com.alvoria.settings_presentation.privacy

sealed class PrivacySettingsEvent {
    object OnBackPressed : PrivacySettingsEvent()
}

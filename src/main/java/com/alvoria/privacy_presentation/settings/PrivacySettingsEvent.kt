/*
 * Screen events for privacy settings; back navigation is the only one.
 */
package com.alvoria.privacy_presentation.settings

sealed class PrivacySettingsEvent {
    data object OnBackPressed : PrivacySettingsEvent()
}

/*
 * Holds the analytics consent flag that the privacy settings toggle displays.
 */
package com.alvoria.settings_presentation.privacy

data class PrivacySettingsState(val isPecrChecked: Boolean)

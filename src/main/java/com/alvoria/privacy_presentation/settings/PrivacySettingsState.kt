/*
 * Immutable UI state for the privacy settings screen, replaced through copy.
 */
package com.alvoria.privacy_presentation.settings

data class PrivacySettingsState(
    val isPecrChecked: Boolean,
)

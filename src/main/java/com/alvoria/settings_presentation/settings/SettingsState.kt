/*
 * Holds the settings screen's sections, version text, delete-account flag and pending logout
 * confirmation prompt.
 */
package com.alvoria.settings_presentation.settings

import com.alvoria.core_domain.domain.model.error.PromptData

data class SettingsState(
    val items: List<SettingSection> = emptyList(),
    val version: String = "",
    val deleteAccount: Boolean = false,
    val logoutConfirmPrompt: PromptData? = null
)

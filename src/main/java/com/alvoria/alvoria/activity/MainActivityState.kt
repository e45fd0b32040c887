/*
 * Holds the main screen's UI state, which starts with no tabs and no prompts.
 */
package com.alvoria.alvoria.activity

import com.alvoria.alvoria.model.MainActivityPromptData
import com.alvoria.core_ui.components.alert.PromptDialogData

/**
 * Both prompt slots are nullable and separate, so each can be shown or cleared independently.
 */
data class MainActivityState(
    val isLoading: Boolean = false,
    val tabs: List<TabBarItem> = emptyList(),
    val prompt: PromptDialogData? = null,
    val bottomPrompt: MainActivityPromptData? = null,
    val securityCompleted: Boolean = false
)

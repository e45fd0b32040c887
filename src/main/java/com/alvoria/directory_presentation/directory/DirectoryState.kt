/*
 * Immutable directory screen state; the defaults describe a loading screen with no alert, prompt,
 * tooltip or permission splash.
 */
package com.alvoria.directory_presentation.directory

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData

/**
 * Every property is a val, so changes need copy().
 */
data class DirectoryState(
    val isLoading: Boolean = true,
    val hospitalName: String = "",
    val canAdd: Boolean = true,
    val errorAlert: AlertData? = null,
    val isDirectoryEmpty: Boolean = false,
    val hasUserSelectedHospital: Boolean = true,
    val isDirectoryDisabled: Boolean = false,
    val deleteNumberPrompt: PromptData? = null,
    val showDirectorySwitchTooltip: Boolean = false,
    val showNotificationPermissionSplash: Boolean = false
)

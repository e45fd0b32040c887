/*
 * Holds the join-workspace screen's immutable UI state, replaced by a new copy on each change;
 * loading starts true, so screen events are ignored until the first load settles.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.join

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.model.header.HeaderProgress

data class JoinWorkspaceState(
    val isLoading: Boolean = true,
    val organisationName: String,
    val organisationSwitcherEnabled: Boolean,
    val joinPrompt: PromptData? = null,
    val errorAlert: AlertData? = null,
    val onboardingProgress: HeaderProgress
)

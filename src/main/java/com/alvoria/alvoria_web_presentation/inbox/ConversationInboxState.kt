/*
 * Immutable state for an inbox screen that holds web content: loading and enabled flags, a title,
 * url, domain and JavaScript text, workspace and organisation names, workspace switcher flags and
 * an optional error alert.
 */
package com.alvoria.alvoria_web_presentation.inbox

import com.alvoria.alvoria_web_presentation.R
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText

/**
 * Callers must pass isInboxEnabled, javascript, workspaceName, organisationName and
 * workspaceSwitcherEnabled. The other fields default to not loading, the inbox title, an empty url
 * and domain, a shown switcher and no alert.
 */
data class ConversationInboxState(
    val isInboxEnabled: Boolean,
    val isLoading: Boolean = false,
    val title: UIText = UIText.StringResource(R.string.inbox),
    val url: String = "",
    val domain: String = "",
    val javascript: String,
    val workspaceName: String,
    val organisationName: String,
    val showWorkspaceSwitcher: Boolean = true,
    val workspaceSwitcherEnabled: Boolean,
    val errorAlert: AlertData? = null
)

/*
 * Groups a prompt dialog's texts, actions and callbacks into one value.
 */
package com.alvoria.core_ui.components.alert

import com.alvoria.core_domain.domain.navigation.UIText

/**
 * The link text and link click handler default to UIText.Empty and a no-op, but onDismiss has no
 * default.
 */
data class PromptDialogData(
    val title: UIText,
    val message: UIText,
    val externalLink: UIText = UIText.Empty,
    val actions: List<PromptDialogAction>,
    val onExternalLinkClicked: () -> Unit = {},
    val onDismiss: () -> Unit,
)

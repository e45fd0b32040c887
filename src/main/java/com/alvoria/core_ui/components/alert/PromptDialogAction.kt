package com.alvoria.core_ui.components.alert

import com.alvoria.core_domain.domain.navigation.UIText

/**
 * One PromptDialog button: its label, its colour theme and what a tap runs.
 */
data class PromptDialogAction(
    val title: UIText,
    val theme: PromptDialogActionTheme,
    val onClick: () -> Unit,
)

enum class PromptDialogActionTheme {
    RED,
    BLUE,
    WHITE,
}

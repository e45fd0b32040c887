package com.alvoria.core_ui.model.action_sheet

import com.alvoria.core_domain.domain.navigation.UIText

/**
 * One row of an ActionSheet; tag is handed back to the caller when the row is picked.
 */
data class ActionSheetOption(
    val text: UIText,
    val type: ActionSheetOptionType = ActionSheetOptionType.STANDARD,
    val tag: Int,
)

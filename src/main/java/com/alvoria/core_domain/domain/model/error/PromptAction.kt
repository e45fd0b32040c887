/*
 * Binds a UIText title to a no-argument action, tagged by type.
 */
package com.alvoria.core_domain.domain.model.error

import com.alvoria.core_domain.domain.navigation.UIText

data class PromptAction(
    val title: UIText,
    val action: () -> Unit,
    val type: PromptActionType
)

/*
 * Groups a title and message with an ordered, possibly empty list of PromptAction choices.
 */
package com.alvoria.core_domain.domain.model.error

import com.alvoria.core_domain.domain.navigation.UIText

data class PromptData(
    val title: UIText,
    val message: UIText,
    val actions: List<PromptAction>
)

/*
 * Walkthrough content: a title plus ordered pairs of a drawable resource id and its caption.
 */
package com.alvoria.alvoria_web_presentation.message_gp

import com.alvoria.core_domain.domain.navigation.UIText

internal data class MessageGpWalkthroughData(
    val title: UIText,
    val info: List<Pair<Int, UIText>>
)

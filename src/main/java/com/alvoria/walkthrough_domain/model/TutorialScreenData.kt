package com.alvoria.walkthrough_domain.model

import com.alvoria.core_domain.domain.navigation.UIText

/**
 * A screen for the tutorial (walkthrough).
 *
 * @param drawable int resource ID for the colourful screen illustration
 */
data class TutorialScreenData(
    val title: UIText,
    val content: UIText,
    val drawable: Int,
    val color: Long
)

/*
 * Holds the four UIText values for a walkthrough prompt: its title, its message, and the main and
 * cancel button titles.
 */
package com.alvoria.home_domain.model

import com.alvoria.core_domain.domain.navigation.UIText

data class HomePageWalkthroughTitleData(
    val title: UIText,
    val message: UIText,
    val buttonTitle: UIText,
    val cancelButtonTitle: UIText
)

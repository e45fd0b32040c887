/*
 * Carries a walkthrough's UIText title and message, its HomePageWalkthrough kind and an optional
 * Int icon.
 */
package com.alvoria.home_domain.model

import com.alvoria.core_domain.domain.navigation.UIText

data class WalkthroughData(
    val title: UIText,
    val message: UIText,
    val type: HomePageWalkthrough,
    val titleIcon: Int?
)

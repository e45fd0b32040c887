/*
 * Describes one home-page entry: title and icon ids, its type, an optional label and badge text,
 * and a notice-badge flag that defaults to false.
 */
package com.alvoria.home_domain.model

import com.alvoria.core_domain.domain.navigation.UIText

data class HomePageOption(
    val titleResId: Int,
    val iconResId: Int,
    val type: HomePageOptionType,
    val label: UIText?,
    val badgeText: String?,
    val showNoticeBadge: Boolean = false
)

/*
 * Pairs a RecentItemType with a visibility flag and a displayable title.
 */
package com.alvoria.home_presentation.recent

import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.user_domain.model.recents.RecentItemType

data class RecentItemOptionRowItem(
    val type: RecentItemType,
    val show: Boolean,
    val title: UIText
)

/*
 * Pairs a recent entry's name, type and hospital id with an untyped payload held in item.
 */
package com.alvoria.home_domain.model

import com.alvoria.user_domain.model.recents.RecentItemType

data class RecentItem(
    val name: String,
    val type: RecentItemType,
    val item: Any,
    val hospitalId: Long
)

/*
 * One recents list entry: display name, item type, the wrapped item of any type, and its
 * hospital's id and name.
 */
package com.alvoria.home_presentation.recent

import com.alvoria.user_domain.model.recents.RecentItemType

data class RecentsListItem(val name: String,
                           val type: RecentItemType,
                           val item: Any,
                           val hospitalId: Long,
                           val hospitalName: String
)

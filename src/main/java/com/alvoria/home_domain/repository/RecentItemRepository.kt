/*
 * Gives access to stored recent items. Hidden item types come either as observable LiveData or as
 * a one-shot suspend read. showRecentItemType toggles visibility one type at a time.
 */
package com.alvoria.home_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.home_domain.model.RecentItem
import com.alvoria.user_domain.model.recents.RecentItemType

interface RecentItemRepository {

    fun recentItems(): LiveData<List<RecentItem>>

    fun deleteOutdatedRecentItems()

    suspend fun showRecentItemType(show: Boolean, type: RecentItemType)

    suspend fun hiddenRecentItemTypes(): List<RecentItemType>

    fun hiddenRecentItemTypesLive(): LiveData<List<RecentItemType>>
}

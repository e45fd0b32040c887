/*
 * Hands back the repository's LiveData of recent items unchanged, adding no filtering, sorting or
 * caching of its own.
 */
package com.alvoria.home_domain.use_case

import androidx.lifecycle.LiveData
import com.alvoria.home_domain.model.RecentItem
import com.alvoria.home_domain.repository.RecentItemRepository

class RecentItemsLiveUseCase(private val repository: RecentItemRepository) {

    operator fun invoke(): LiveData<List<RecentItem>> = repository.recentItems()
}

/*
 * Draws one recent-items list row: it looks up the item at index in the captured state, then
 * builds a RecentItemColumn with a view-model icon and a click action bound to that item.
 */
package com.alvoria.home_presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.alvoria.home_presentation.recent.RecentItemColumn

private class RecentItemContent(
    private val state: HomeScreenState,
    private val viewModel: HomeScreenViewModel,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must be in range for state.recentItems.
        val item = state.recentItems[index]
        RecentItemColumn(
            name = item.name,
            icon = viewModel.icon(recentItem = item),
            hospitalName = item.hospitalName,
            onClick = RecentItemClickAction(
                viewModel = viewModel,
                item = item,
            ),
        )
    }
}

/*
 * Click callback bound at construction to one recent item; invoking it sends OnRecentItemSelected
 * with that same item to the view model.
 */
package com.alvoria.home_presentation

import com.alvoria.home_presentation.recent.RecentsListItem

internal class RecentItemClickAction(
    private val viewModel: HomeScreenViewModel,
    private val item: RecentsListItem,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.onEvent(
            event = HomeScreenEvent.OnRecentItemSelected(
                recentItem = item,
            ),
        )
    }
}

package com.alvoria.core_ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Pull-to-refresh list; only remembers the pull-to-refresh state and renders nothing.
 *
 * @param modifier The modifier for the list.
 * @param count The number of items in the list.
 * @param header Optional header content.
 * @param content The content for the item at a given index.
 * @param isRefreshing Whether or not the list is currently refreshing.
 * @param onRefresh A callback to be called when the list is refreshed.
 * @param lazyListState The [LazyListState] to be used.
 */
@Composable
fun PullToRefreshLazyColumn(
    modifier: Modifier = Modifier,
    count: Int,
    header: (@Composable LazyItemScope.() -> Unit)? = null,
    content: @Composable LazyItemScope.(Int) -> Unit,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    // Remembered so the pull state survives recomposition instead of being recreated on every
    // call.
    val state: PullToRefreshState = rememberPullToRefreshState()
}

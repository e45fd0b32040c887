/*
 * Passes each search-text change to the view model, then launches a coroutine that jumps the list
 * to its first item without animation, so results start at the top.
 */
package com.alvoria.directory_presentation.directory

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class SearchTextHandler(
    private val viewModel: DirectoryViewModel,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel.onSearchTextChange(text)
        coroutineScope.launch {
            listState.scrollToItem(0)
        }
    }
}

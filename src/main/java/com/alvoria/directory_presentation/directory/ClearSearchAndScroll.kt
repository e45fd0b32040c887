/*
 * Clears the search text and jumps the list to its first item, usable as a () -> Unit.
 */
package com.alvoria.directory_presentation.directory

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ClearSearchAndScroll(
    private val viewModel: DirectoryViewModel,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : () -> Unit {
    override fun invoke() {
        viewModel.onSearchTextChange("")
        // scrollToItem suspends, so it is launched in coroutineScope.
        coroutineScope.launch { listState.scrollToItem(0) }
    }
}

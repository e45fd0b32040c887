/*
 * Wraps a lazy list state so that invoking it animates the list back to its first item.
 */
package com.alvoria.directory_presentation.directory

import androidx.compose.foundation.lazy.LazyListState

private class AnimateScrollToTop(
    private val listState: LazyListState,
) {
    suspend operator fun invoke() {
        listState.animateScrollToItem(0)
    }
}

/*
 * Lambda that returns the list's first visible item index paired with its scroll offset, as
 * (index, offset).
 */
package com.alvoria.directory_presentation.directory

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollPositionProvider(private val listState: LazyListState) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
    }

}

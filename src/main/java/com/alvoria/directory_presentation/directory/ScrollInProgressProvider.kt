/*
 * Lambda that reports whether the given lazy list is being scrolled, read fresh at each call.
 */
package com.alvoria.directory_presentation.directory

import androidx.compose.foundation.lazy.LazyListState

private class ScrollInProgressProvider(private val listState: LazyListState) : () -> Boolean {
    override fun invoke(): Boolean {
        return listState.isScrollInProgress
    }
}

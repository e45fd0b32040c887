/*
 * Takes successive scroll positions and toggles a shared header-visibility flag: moving forward
 * hides the header, and moving back during an active scroll shows it. The previous position lives
 * in a caller-supplied FloatRef, so it survives between emissions, and its starting value is the
 * baseline for the first comparison.
 */
package com.alvoria.directory_presentation.directory

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class HeaderVisibilityCollector(
    private val lastScrollOffset: Ref.FloatRef,
    private val listState: LazyListState,
    private val isHeaderVisible: MutableState<Boolean>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val scrollOffsetDiff = value.toFloat() - lastScrollOffset.element
        when {
            scrollOffsetDiff > 0f -> isHeaderVisible.value = false
            // Equal positions match neither branch and leave the flag as it is.
            scrollOffsetDiff < 0f && listState.isScrollInProgress -> isHeaderVisible.value = true
        }
        lastScrollOffset.element = value.toFloat()
    }
}

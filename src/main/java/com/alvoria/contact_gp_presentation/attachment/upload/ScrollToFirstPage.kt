/*
 * Suspends while the given pager animates back to page 0, so it must run inside a coroutine.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.foundation.pager.PagerState

private class ScrollToFirstPage(
    private val pagerState: PagerState,
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(0)
    }
}

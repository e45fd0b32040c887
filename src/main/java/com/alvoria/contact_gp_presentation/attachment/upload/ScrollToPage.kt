/*
 * Suspends while the pager animates to the page fixed at construction, so it must run inside a
 * coroutine.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.foundation.pager.PagerState

private class ScrollToPage(
    private val pagerState: PagerState,
    private val page: Int,
) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(page)
    }
}

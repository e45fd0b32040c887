/*
 * Jumps the pager, without animation, to index pageCount - 1; with five pages that is index 4.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToLastPage(pagerState: PagerState) {
    val lastPageIndex = pagerState.pageCount - 1
    pagerState.scrollToPage(lastPageIndex)
}

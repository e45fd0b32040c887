/*
 * Behaves like scrollToLastPage: it jumps without animation to index pageCount - 1, so four pages
 * give index 3.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToLastPageForGallery(pagerState: PagerState) {
    val lastPageIndex = pagerState.pageCount - 1
    pagerState.scrollToPage(lastPageIndex)
}

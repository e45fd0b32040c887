/*
 * Handles a delete tap on one attachment page of a pager. The attachment list in shared Compose
 * state shrinks only when the tapped page is already showing; otherwise the pager first moves to
 * that page. Scrolling runs in coroutines on the given scope, so the call returns before the pager
 * moves.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.alvoria.clinician_messaging_domain.model.AttachmentToSend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Removes the attachment if its page is the current one, otherwise scrolls to its page
 */
internal class RemoveAttachmentAtPage(
    private val pagerState: PagerState,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val attachments: MutableState<List<AttachmentToSend>>,
) : () -> Unit {
    override fun invoke() {
        val currentPage = pagerState.currentPage
        if (currentPage == index) {
            // Copying the list and assigning it back lets observers of the state see the change;
            // for example, three items with index 1 leave two. The index must be within the list.
            val updatedList = attachments.value.toMutableList().apply { removeAt(index) }
            attachments.value = updatedList

            // After a removal the pager goes to whatever page is now last, not to a neighbour of
            // the removed page.
            coroutineScope.launch { scrollToLastPage(pagerState) }
        } else {
            coroutineScope.launch { pagerState.scrollToPage(index) }
        }
    }
}

/*
 * Renders a chat conversation as a lazy column that turns each MessageListItem into a user row, a
 * reply row, a date separator or a chat header. The caller owns both the scroll state and the item
 * list, and this composable only maps items to rows and passes taps outward. Attachment taps are
 * widened with their owning message before reaching onAttachmentSelected, and taps on failed user
 * messages go to onFailedMessageSelected.
 */
package com.alvoria.messaging_presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.alvoria.messaging_domain.Attachment
import com.alvoria.messaging_domain.Message
import com.alvoria.messaging_domain.MessageListItem
import com.alvoria.messaging_presentation.extra.ChatHeaderRow
import com.alvoria.messaging_presentation.extra.DateRow
import com.alvoria.messaging_presentation.messages.ReplyMessageRow
import com.alvoria.messaging_presentation.messages.UserMessageRow

@Composable
internal fun MessageList(
    modifier: Modifier = Modifier,
    state: LazyListState,
    messages: List<MessageListItem>,
    onAttachmentSelected: (Attachment, Message, Int) -> Unit,
    onFailedMessageSelected: (Message) -> Unit,
) {
    // Read once here so the item lambdas can turn dateSent and deliveryStatus into display
    // strings.
    val context = LocalContext.current
    // With reverseLayout, messages[0] is drawn at the bottom, where the list starts scrolled, and
    // later indices stack upward above it.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(
            top = 20.dp,
            bottom = 20.dp,
        ),
        reverseLayout = true,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Keys must be unique across all three item kinds, because a repeated key makes LazyColumn
        // throw. Stable keys also keep scroll position and row state when items are inserted.
        items(
            count = messages.size,
            key = { index ->
                when (val item = messages[index]) {
                    // Unsent messages have no server id yet, so fall back to the temporary one
                    is MessageListItem.MessageItem -> item.message.id.ifBlank { item.message.tempId }
                    is MessageListItem.DateItem -> item.id
                    is MessageListItem.ChatHeaderItem -> item.id
                }
            },
        ) { index ->
            when (val item = messages[index]) {
                is MessageListItem.MessageItem -> {
                    if (item.message.isUserMessage) {
                        // A null handler leaves UserMessageRow with no failure action, so only
                        // failed messages can be pressed to reach onFailedMessageSelected.
                        val onFail = if (item.message.failed) {
                            {
                                onFailedMessageSelected(item.message)
                            }
                        } else {
                            null
                        }
                        // The attachment callback adds item.message so the caller knows which
                        // message the tapped attachment index belongs to.
                        UserMessageRow(
                            text = item.message.message,
                            dateSent = item.message.dateSent.asString(context),
                            deliveryStatus = item.message.deliveryStatus.asString(context),
                            failed = item.message.failed,
                            attachments = item.message.attachments,
                            onAttachmentSelected = { attachment, attachmentIndex ->
                                onAttachmentSelected(attachment, item.message, attachmentIndex)
                            },
                            onFailedMessagePressed = onFail,
                        )
                    } else {
                        // Reply rows show the sender but take no delivery status or failure
                        // handler.
                        ReplyMessageRow(
                            text = item.message.message,
                            dateSent = item.message.dateSent.asString(context),
                            sender = item.message.sender,
                            attachments = item.message.attachments,
                            onAttachmentSelected = { attachment, attachmentIndex ->
                                onAttachmentSelected(attachment, item.message, attachmentIndex)
                            },
                        )
                    }
                }

                is MessageListItem.DateItem -> DateRow(item.date)
                is MessageListItem.ChatHeaderItem -> ChatHeaderRow(item.content)
            }
        }
    }
}

/*
 * Renders a sent message against the trailing edge as a MessageBubble with a small delivery-status
 * label beneath it. The failed flag switches the bubble's container, border and link colors and
 * the status color between two palettes. When onFailedMessagePressed is given, it is passed into
 * the bubble and also makes the status label tappable. Attachment taps go unchanged to
 * onAttachmentSelected.
 */
package com.alvoria.messaging_presentation.messages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.messaging_domain.Attachment

@Composable
fun UserMessageRow(
    modifier: Modifier = Modifier,
    text: String,
    dateSent: String,
    deliveryStatus: String,
    failed: Boolean,
    attachments: List<Attachment>,
    onAttachmentSelected: (Attachment, attachmentIndex: Int) -> Unit,
    onFailedMessagePressed: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 20.dp,
                bottom = 0.dp,
            ),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
    ) {
        // Fixed gutter on the start side keeps the bubble at least 80dp from the start edge,
        // however long the text is.
        Spacer(modifier = Modifier.width(80.dp))
        // With fill set to false, the column may use at most the width left after the gutter and
        // the 20dp end padding, but it shrinks to its content, so a short message stays narrow and
        // is pushed right.
        Column(
            modifier = Modifier.weight(1f, false),
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.Top,
        ) {
            // Text, date and attachment-view colors stay white in both palettes; only the
            // container, border and link colors depend on failed.
            MessageBubble(
                text = text,
                date = dateSent,
                containerColor = if (failed) {
                    Color(0xFFFF5252)
                } else {
                    Color(0xFF4199FF)
                },
                borderColor = if (failed) {
                    Color(0xFFB93E3E)
                } else {
                    Color(0xFF398BE9)
                },
                attachmentViewColor = Color.White,
                dateColor = Color.White,
                linkColor = if (failed) {
                    Color(0xFFFFEFEF)
                } else {
                    Color(0xFFD0E6FF)
                },
                textColor = Color.White,
                attachments = attachments,
                onAttachmentSelected = onAttachmentSelected,
                onFailedMessagePressed = onFailedMessagePressed,
            )
            Spacer(modifier = Modifier.height(5.dp))
            Text(
                text = deliveryStatus,
                color = if (failed) Color(0xFFFF5252) else Color(0xFF717171),
                fontWeight = FontWeight.Medium,
                modifier = Modifier.then(
                    if (onFailedMessagePressed == null) {
                        // With no callback, a plain Modifier leaves the label non-clickable.
                        Modifier
                    } else {
                        // A tap here calls the same handler the bubble receives.
                        Modifier.clickable(
                            onClick = { onFailedMessagePressed() },
                        )
                    }
                ),
                fontSize = 12.sp,
            )
        }
    }
}

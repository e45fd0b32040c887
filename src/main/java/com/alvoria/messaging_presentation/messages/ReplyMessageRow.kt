/*
 * Lays out a received reply as a start-aligned row: a gray message bubble with an optional sender
 * name under it, then a fixed gap at the end. Colors are fixed except links and attachment views,
 * which take the theme's highlight color, and attachment taps go straight to the caller's
 * callback.
 */
package com.alvoria.messaging_presentation.messages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.messaging_domain.Attachment

@Composable
fun ReplyMessageRow(
    modifier: Modifier = Modifier,
    text: String,
    dateSent: String,
    sender: String,
    attachments: List<Attachment>,
    onAttachmentSelected: (Attachment, readPosition: Int) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With weight 1f and fill false, the column wraps its content but can use at most the
        // width left after the 20dp start padding and the 80dp spacer, so long text wraps instead
        // of pushing the spacer off-screen.
        Column(
            modifier = Modifier.weight(1f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            MessageBubble(
                text = text,
                date = dateSent,
                textColor = Color(0xFF231F20),
                containerColor = Color(0xFFE5E5E5),
                borderColor = Color.White,
                dateColor = Color(0xFFBBBBBB),
                linkColor = LocalAlvoriaColors.current.highlight,
                attachmentViewColor = LocalAlvoriaColors.current.highlight,
                attachments = attachments,
                onAttachmentSelected = onAttachmentSelected,
            )

            // An empty or whitespace-only sender hides both the name and its 5dp gap, so no blank
            // space is left under the bubble.
            if (sender.isNotBlank()) {
                Spacer(modifier = Modifier.height(5.dp))
                Text(
                    text = sender,
                    color = Color(0xFF717171),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // Keeps 80dp free at the end, so the bubble never reaches the far edge.
        Spacer(modifier = Modifier.width(80.dp))
    }
}

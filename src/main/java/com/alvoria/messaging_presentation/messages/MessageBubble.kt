/*
 * Renders one chat message as a rounded card holding linkified text, a tappable row per attachment
 * and a date line, with every color supplied by the caller. Shadow, background, an optional click
 * area, border and padding are stacked in order on one Column. An attachment tap reports the
 * attachment and its position in the list, while a whole-card tap exists only when
 * onFailedMessagePressed is non-null.
 */
package com.alvoria.messaging_presentation.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.components.LinkifyText
import com.alvoria.core_ui.extensions.Shadow
import com.alvoria.core_ui.extensions.advancedShadow
import com.alvoria.messaging_domain.Attachment
import com.alvoria.messaging_presentation.R

/**
 * A message bubble is composed of:
 *      - the actual message text
 *      - optional list of attachments
 *      - the date the message was sent
 *
 * Additionally, if onFailedMessagePressed is provided, it is invoked when the bubble is clicked.
 * */
@Composable
fun MessageBubble(
    modifier: Modifier = Modifier,
    text: String,
    date: String,
    containerColor: Color,
    borderColor: Color,
    textColor: Color,
    dateColor: Color,
    linkColor: Color,
    attachmentViewColor: Color,
    attachments: List<Attachment>? = null,
    onAttachmentSelected: (Attachment, Int) -> Unit = { _, _ -> },
    onFailedMessagePressed: (() -> Unit)? = null,
) {
    // Modifier order matters here: shadow and background come first, and padding comes last so the
    // 10dp inset applies to the content inside the border rather than outside it.
    Column(
        modifier = modifier
            .advancedShadow(
                Shadow(
                    0.dp,
                    4.dp,
                    10.dp,
                    Color(0x14000000),
                ),
                RoundedCornerShape(6.dp),
            )
            .background(
                color = containerColor,
                shape = RoundedCornerShape(6.dp)
            )
            .then(onFailedMessagePressed?.let {
                // The clip keeps the click ripple inside the 6dp corners; when the callback is
                // null the chain receives the empty Modifier instead, so the card is neither
                // clipped nor clickable.
                Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { onFailedMessagePressed.invoke() }
            } ?: Modifier)
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(6.dp)
            )
            .padding(10.dp)
    ) {
        LinkifyText(
            text = text,
            textColor = textColor,
            linkColor = linkColor,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )

        // A null list skips this whole block, including the trailing 5dp spacer, but an empty list
        // still adds that spacer before the date.
        attachments?.let {
            // Each row is preceded by a 10dp spacer, which also separates the first row from the
            // message text; index is the position in this list, so the third row reports 2.
            it.forEachIndexed { index, attachment ->
                Spacer(modifier = Modifier.height(10.dp))
                // Clipping before clickable keeps the ripple inside the 4dp rounded border.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = borderColor,
                            shape = RoundedCornerShape(4.dp)
                        )
                        .clip(RoundedCornerShape(4.dp))
                        .clickable { onAttachmentSelected(attachment, index) }
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // weight(1f) gives the name all width left over after the label, pinning the
                    // label to the right edge.
                    Text(
                        modifier = Modifier.weight(1f),
                        text = attachment.displayName,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        color = textColor
                    )
                    Text(
                        text = stringResource(id = R.string.view),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        color = attachmentViewColor
                    )
                }
            }
            // Spaces the last attachment row 5dp above the date.
            Spacer(modifier = Modifier.height(5.dp))
        }

        // The date is always the last child, below the text and any attachments.
        Text(
            text = date,
            fontSize = 11.sp,
            color = dateColor
        )
    }
}

/*
 * Builds a chat input bar: an optional attachment toggle, a growing text field with a placeholder,
 * and a send button. The text is owned by the caller, who receives each edit through
 * onValueChanged and passes the new string back as message. Only the open/closed state of the
 * attachment panel is kept here. Picking any attachment closes the panel first and then calls the
 * caller's handler.
 */
package com.alvoria.messaging_presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * BasicTextField displays only `message`, so typing has no visible effect unless the caller feeds
 * the onValueChanged result back into this parameter.
 */
@Composable
fun MessageTextEntry(
    modifier: Modifier = Modifier,
    message: String,
    backgroundColor: Color = Color.White,
    canAddAttachments: Boolean = true,
    onValueChanged: (String) -> Unit,
    onCameraSelected: () -> Unit,
    onGallerySelected: () -> Unit,
    onDocumentSelected: () -> Unit,
    onSendPressed: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current

    // This survives recomposition through remember. It is flipped by the toggle icon and set back
    // to false by each attachment choice.
    var showAttachments by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(5.dp),
    ) {

        // The panel is the first child of the Column, so it appears above the input row. Each
        // wrapped callback hides it before delegating.
        if (showAttachments) {
            MessageAttachmentsList(
                backgroundColor = backgroundColor,
                onCameraSelected = {
                    showAttachments = false
                    onCameraSelected()
                },
                onGallerySelected = {
                    showAttachments = false
                    onGallerySelected()
                },
                onDocumentSelected = {
                    showAttachments = false
                    onDocumentSelected()
                }
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            verticalAlignment = Alignment.Bottom
        ) {
            // When this is false, neither the toggle nor its spacer is drawn, and the panel cannot
            // be opened from this row.
            if (canAddAttachments) {
                Image(
                    painter = painterResource(
                        if (showAttachments) R.drawable.close_attachments
                        else R.drawable.add_attachment
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .size(38.dp)
                        .padding(4.dp)
                        .clip(
                            RoundedCornerShape(
                                if (showAttachments) 17.dp
                                else 4.dp
                            )
                        )
                        .clickable {
                            showAttachments = !showAttachments
                        }
                )

                Spacer(modifier = Modifier.width(10.dp))
            }

            BasicTextField(
                value = message,
                onValueChange = onValueChanged,
                modifier = Modifier
                    .weight(1f, true)
                    .heightIn(min = 38.dp, max = 210.dp)
                    .clip(RoundedCornerShape(19.dp))
                    .border(1.dp, Color(0xFFE1E1E1), RoundedCornerShape(19.dp))
                    .background(Color(0xFFFAFAFA))
                    .padding(10.dp),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                ),
                decorationBox = { innerTextField ->
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // The placeholder is drawn in the same Box as the real text, only while
                        // the message is empty, so it disappears with the first character.
                        if (message.isEmpty()) {
                            Text(
                                modifier = Modifier
                                    .height(18.dp)
                                    .wrapContentHeight(Alignment.CenterVertically),
                                text = stringResource(id = R.string.new_message_placeholder),
                                lineHeight = 18.sp,
                                style = LocalTextStyle.current.copy(
                                    color = colors.subtitle,
                                    fontSize = 15.sp,
                                    platformStyle = PlatformTextStyle(false)
                                )
                            )
                        }
                        innerTextField()
                    }
                }
            )

            // Any non-empty string, including one made only of spaces, shows the send button.
            if (message.isNotEmpty()) {
                Spacer(modifier = Modifier.width(10.dp))

                Image(
                    painter = painterResource(R.drawable.message_send_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(38.dp)
                        .padding(3.dp)
                        .clip(RoundedCornerShape(17.dp))
                        .clickable(onClick = onSendPressed)
                )
            }
        }
    }
}

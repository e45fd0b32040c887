/*
 * Draws one pager page of attachment previews: the page index picks an entry from the attachment
 * list. Images load asynchronously with Coil and are fitted to the page, while documents show a
 * PDF icon above their centred file name. AttachmentPagerContent wraps the list in a state holder,
 * builds the page class and invokes it with the pager scope and index. The class holds no state
 * beyond that list.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.alvoria.clinician_messaging_domain.model.AttachmentToSend
import com.alvoria.clinician_messaging_domain.model.AttachmentType
import com.alvoria.contact_gp_presentation.R

private class AttachmentPreviewPage(
    private val attachments: MutableState<List<AttachmentToSend>>,
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // An index past the end of the list leaves an empty centred box instead of throwing.
            // For example, with 2 attachments, page 2 or higher shows nothing.
            if (attachments.value.size > page) {
                val attachment = attachments.value[page]
                // Only IMAGE and DOCUMENT get a preview; any other type falls into the empty
                // branch and leaves the page blank.
                when (attachment.type) {
                    AttachmentType.IMAGE -> {
                        // ContentScale.Fit keeps the whole image visible at its own aspect ratio
                        // inside the full-size page, leaving spare space rather than cropping.
                        AsyncImage(
                            model = attachment.data,
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize(),
                            contentScale = ContentScale.Fit,
                        )
                    }

                    AttachmentType.DOCUMENT -> {
                        // The 30 dp side padding keeps long file names inside the page edges, and
                        // the column centres the icon and the name within the box.
                        Column(
                            modifier = Modifier.padding(start = 30.dp, end = 30.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_pdf),
                                contentDescription = "",
                                modifier = Modifier.size(100.dp),
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            // The name is shown exactly as stored on the attachment, 20 dp below a
                            // 100 dp icon.
                            Text(
                                text = attachment.filename,
                                color = Color.White,
                                fontSize = 24.sp,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * The pager's page content: the attachment at [page], drawn by AttachmentPreviewPage.
 */
@Composable
internal fun PagerScope.AttachmentPagerContent(attachments: List<AttachmentToSend>, page: Int) {
    // Each call builds a new state holder and page object from the list it is given, so the page
    // reads the list as passed in this composition.
    AttachmentPreviewPage(mutableStateOf(attachments))(this, page)
}

/*
 * Shows a full-width row of three tappable attachment choices: camera, gallery and document. Each
 * choice is a rounded 100dp square with an icon above a colored label. Neither function keeps
 * state. Each tap calls the matching callback from the caller, so the caller decides what a
 * selection does.
 */
package com.alvoria.messaging_presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun MessageAttachmentsList(
    backgroundColor: Color,
    onCameraSelected: () -> Unit,
    onGallerySelected: () -> Unit,
    onDocumentSelected: () -> Unit,
) {
    // There is padding on the start, top and bottom but none at the end. With Arrangement.Start,
    // the three 100dp columns sit in a 310dp block from the left edge, and any remaining width
    // stays empty on the right. The row does not scroll.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(start = 10.dp, top = 10.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The hex colors use 0xFF as the alpha byte, so each label color is fully opaque.
        AttachmentOptionColumn(
            title = stringResource(id = R.string.camera),
            color = Color(0xFFAFAFAF),
            icon = R.drawable.ic_camera,
            onClick = onCameraSelected,
        )

        AttachmentOptionColumn(
            title = stringResource(id = R.string.gallery),
            color = Color(0xFF4199FF),
            icon = R.drawable.ic_gallery,
            onClick = onGallerySelected,
        )
        AttachmentOptionColumn(
            title = stringResource(id = R.string.document),
            color = Color(0xFF4AD97F),
            icon = R.drawable.ic_documents,
            onClick = onDocumentSelected,
        )
    }
}

@Composable
fun AttachmentOptionColumn(
    title: String,
    color: Color,
    icon: Int,
    onClick: () -> Unit,
) {
    // Modifier order matters here. clip comes before clickable, so the press ripple stays inside
    // the rounded corners. padding comes after clickable, so the whole 100dp square responds to
    // taps. Vertically, 10+10 padding, the 52dp icon and 5dp spacing use 77dp, which leaves 23dp
    // for the label.
    Column(
        modifier =
            Modifier
                .width(100.dp)
                .height(100.dp)
                .clip(RoundedCornerShape(10.dp))
                .clickable { onClick() }
                .padding(top = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(52.dp),
        )
        // Only the label takes the option's color.
        Text(
            text = title,
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
    }
}

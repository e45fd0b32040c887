/*
 * Shows an 80dp attachment thumbnail. It prefers image bytes, loaded through Coil, and falls back
 * to a drawable resource when there are none. When the thumbnail is active, it draws a white
 * border, a translucent dark overlay and a delete icon over the image. Every tap goes to onClick
 * whatever the state, so the caller decides whether a tap selects the item or removes it.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun AttachmentPreviewThumbnail(
    modifier: Modifier = Modifier,
    imageBytes: ByteArray?,
    image: Int,
    isActive: Boolean,
    onClick: () -> Unit
) {
    // The clip is applied first, so the image, overlay and optional 4dp border all follow the same
    // 6dp rounded corners.
    Box(
        modifier = modifier
            .clip(shape = RoundedCornerShape(6.dp))
            .then(
                if (isActive)
                    Modifier.border(
                        4.dp,
                        Color.White,
                        shape = RoundedCornerShape(6.dp)
                    )
                else
                    Modifier
            )
            .clickable {
                onClick()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Non-null bytes take priority over the resource id. The bytes are stretched to fill the
        // square, while the fallback resource keeps its aspect ratio.
        if (imageBytes != null) {
            AsyncImage(
                model = imageBytes,
                contentDescription = "",
                modifier = Modifier.size(80.dp),
                contentScale = ContentScale.FillBounds
            )
        } else {
            Image(
                painter = painterResource(image),
                contentDescription = "",
                modifier = Modifier.size(80.dp),
                contentScale = ContentScale.Fit
            )
        }
        // The Box stacks its children in order, so the overlay and icon drawn here sit on top of
        // the image.
        if (isActive) {
            Box(
                modifier = Modifier
                    .size(80.dp)
                    .background(
                        Color(0x66000000)
                    )
            )
            // Padding is applied after size, so the icon keeps an 80dp box but draws in the inner
            // 60dp (80 − 2×10).
            Icon(
                imageVector = Icons.Default.Delete,
                contentDescription = "",
                modifier = Modifier.size(80.dp).padding(10.dp),
                tint = Color.White
            )
        }
    }
}

/*
 * Shows one image attachment full screen, with a close icon at the top right, the sender and date
 * pinned to the bottom, and the image filling the space between them. The image comes from
 * viewModel.image and the sender and date from viewModel.state, both read while composing. Tapping
 * the icon calls onNavigateUp and does nothing else here.
 */
package com.alvoria.contact_gp_presentation.attachment.image

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import androidx.compose.ui.layout.ContentScale

@Composable
fun ImageAttachmentScreen(
    viewModel: ImageAttachmentViewModel,
    onNavigateUp: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    // The context is captured here because the date text below needs it to build its string.
    val context = LocalContext.current

    val state = viewModel.state

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground),
    ) {
        // All three references are created up front so that a constraint can point at a sibling
        // declared later: the image links to info.top before the info column is composed.
        val (image, info, close) = createRefs()

        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "",
            tint = Color.Black,
            modifier = Modifier
                .constrainAs(close) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end, margin = 10.dp)
                    // The icon's touch area is a fixed 50 dp square. Clipping with a 25 dp radius,
                    // half of 50, makes the ripple a circle. Padding is applied after clickable,
                    // so the icon draws in the inner 30 dp and the whole 50 dp stays tappable.
                    width = Dimension.value(50.dp)
                    height = Dimension.value(50.dp)
                }
                .clip(RoundedCornerShape(25.dp))
                .clickable { onNavigateUp() }
                .padding(10.dp),
        )

        AsyncImage(
            model = viewModel.image,
            contentDescription = "",
            modifier = Modifier.constrainAs(image) {
                // With both heights set to fillToConstraints, the image gets whatever height is
                // left between 10 dp below the icon and the top of the info panel. Fit keeps its
                // aspect ratio inside that box.
                top.linkTo(close.bottom, 10.dp)
                bottom.linkTo(info.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            },
            contentScale = ContentScale.Fit,
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .constrainAs(info) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // Only the width is constrained, so the panel's height wraps its two texts and
                    // it grows upward from the bottom edge.
                    width = Dimension.fillToConstraints
                }
                // Translucent white panel behind the sender details
                .background(Color(0xB3FFFFFF))
                .padding(20.dp),
        ) {
            Text(
                text = state.sender,
                color = colors.primaryTextColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
            )

            Text(
                text = state.date.asString(context),
                color = colors.subtitle,
                fontSize = 13.sp,
            )
        }
    }
}

/*
 * Draws a dismissible card that invites the user to register interest, and reports taps through
 * two callbacks. The outer Box draws a shadow and a gradient, then insets its child by 1 dp so the
 * gradient shows as a thin border. The white Column inside holds two rows: a header with the title
 * and a close icon, and a message row with an image and text that ends in an inline bell icon.
 * Tapping anywhere on the body calls onClick, and tapping the close icon calls onCancel. The
 * composable holds no state, so showing or hiding the card is left to the caller.
 */
package com.alvoria.home_presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.extensions.Shadow
import com.alvoria.core_ui.extensions.advancedShadow
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.brandGreen30
import com.alvoria.core_ui.theme.brandGrey50
import com.alvoria.home_presentation.R
import com.alvoria.core_ui.R as CoreUiR

/**
 * onClick fires for taps on the card body, and onCancel fires only for taps on the close icon,
 * which has its own clickable.
 */
@Composable
internal fun ScribeRegisterInterestButton(
    onClick: () -> Unit,
    onCancel: () -> Unit,
) {
    // These sizes are plain Ints turned into dp where they are used. cornerRadius (8) serves as
    // the shadow radius, the inner clip radius and the top padding, so changing it moves all
    // three.
    val cornerRadius = 8
    // borderRadius (10) shapes both the gradient and the white background, and it also sets the
    // inner end padding.
    val borderRadius = 10
    val horizontalPadding = 16
    // headerHeight (34) sets both the close icon's square tap area and the image height, so these
    // two elements stay the same size.
    val headerHeight = 34

    // Modifier order matters here. Side padding comes first, so the shadow and gradient sit inside
    // the screen margins. The final padding(1.dp) after the background shrinks the child, leaving
    // 1 dp of gradient visible around it.
    Box(
        modifier = Modifier
            .padding(
                start = LocalSpacing.current.homePageSidePadding,
                end = LocalSpacing.current.homePageSidePadding,
            )
            .fillMaxWidth()
            .advancedShadow(
                shadow = Shadow(
                    offsetY = 2.dp,
                    radius = cornerRadius.dp,
                    color = Color(0x14393956),
                    offsetX = 0.dp,
                ),
                shape = RoundedCornerShape(borderRadius.dp),
            )
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(Color.brandGreen30, Color(0xFFDEDEFC)),
                ),
                shape = RoundedCornerShape(borderRadius.dp),
            )
            .padding(1.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // clickable comes after clip, so the ripple stays inside the 8 dp rounded shape. padding
        // comes after clickable, so the padded margin is still tappable.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(borderRadius.dp),
                )
                .clip(RoundedCornerShape(cornerRadius.dp))
                .clickable(onClick = onClick)
                .padding(start = horizontalPadding.dp, top = cornerRadius.dp, end = borderRadius.dp, bottom = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the title all the width the icon does not use, which keeps the
                // icon at the end. A long title wraps instead of pushing the icon out.
                Text(
                    text = stringResource(R.string.scribe_interest_title),
                    modifier = Modifier.weight(1f),
                    color = Color(0xFF44487E),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                // The 34 dp box minus 11 dp of padding on each side leaves a 12 dp glyph inside a
                // larger tap target.
                Icon(
                    painter = painterResource(CoreUiR.drawable.close),
                    contentDescription = null,
                    modifier = Modifier
                        .size(headerHeight.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onCancel)
                        .padding(11.dp),
                    tint = Color.brandGrey50,
                )
            }
            // The 40 dp end padding narrows the message row, so its text stops short of the card's
            // right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 40.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.scribe_interest),
                    contentDescription = null,
                    modifier = Modifier.height(headerHeight.dp),
                )
                // This puts a fixed 16 dp gap between the image and the message text.
                Spacer(modifier = Modifier.width(16.dp))

                // The weight lets this row take the width that remains after the image and spacer.
                // Its Bottom alignment aligns the text to the bottom of the row.
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFF44487E),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                ),
                            ) {
                                append(stringResource(R.string.scribe_interest_message))
                            }
                            // The space is set in 8 sp, so the gap before the bell is narrower
                            // than a space at the message's 14 sp size.
                            withStyle(
                                SpanStyle(
                                    fontSize = 8.sp,
                                    fontWeight = FontWeight.Medium,
                                ),
                            ) {
                                append(" ")
                            }
                            // The id "icon" must match the key in inlineContent below, or no bell
                            // is drawn. "[icon]" is the alternate text kept in the string.
                            appendInlineContent("icon", "[icon]")
                        },
                        modifier = Modifier.weight(1f),
                        inlineContent = mapOf(
                            "icon" to InlineTextContent(
                                placeholder = Placeholder(
                                    width = 20.sp,
                                    height = 20.sp,
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextBottom,
                                ),
                            ) {
                                // The bell drawable comes from the home_domain module's resources,
                                // not from this module's R.
                                Icon(
                                    painter = painterResource(com.alvoria.home_domain.R.drawable.bell),
                                    contentDescription = null,
                                    tint = Color(0xFF25485E),
                                )
                            },
                        ),
                    )
                }
            }
        }
    }
}

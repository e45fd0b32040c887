/*
 * Renders the bottom tutorial card in Compose: a title, body text and a navigation row of buttons
 * that only report clicks, so the caller owns the current screen index and changes it from onNext
 * and onPrevious. TutorialScreenCard compares screen with totalScreens to choose the next or the
 * finish button, and tells the previous button whether it is enabled. Each composable builds its
 * Modifier chain first and hands it to the layout through let. In the button chains, clip comes
 * before clickable so the ripple keeps the rounded corners, and padding comes after clickable so
 * the padded area is part of the touch target.
 */
package com.alvoria.walkthrough_presentation.tutorial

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.R
import com.alvoria.core_ui.extensions.Shadow
import com.alvoria.core_ui.extensions.advancedShadow
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.brandGrey100
import com.alvoria.core_ui.theme.brandGrey130
import com.alvoria.core_ui.theme.brandGrey50
import com.alvoria.walkthrough_presentation.R as WalkthroughR

/**
 * The screen parameter is treated as a zero-based index into totalScreens pages. onNext is wired
 * to both the next and the finish button, so the caller tells the two apart by the index it
 * already holds. bottomPadding replaces the fixed 30dp used on the other three sides.
 */
@Composable
internal fun TutorialScreenCard(
    title: String,
    content: String,
    screen: Int,
    totalScreens: Int,
    bottomPadding: Dp,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
) {
    // The negative y offset draws the shadow above the card. The background rounds only the top
    // corners at 12dp, while the shadow shape uses 4dp corners on all sides.
    Modifier
        .fillMaxWidth()
        .advancedShadow(
            Shadow(0.dp, (-4).dp, 24.dp, Color(0x14000000)),
            RoundedCornerShape(4.dp),
        )
        .background(
            color = Color.White,
            shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
        ).padding(
            start = 30.dp,
            top = 30.dp,
            end = 30.dp,
            bottom = bottomPadding,
        ).let {
            Column(
                modifier = it,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    color = Color.brandGrey130,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                )

                // Each Spacer is a fixed vertical gap, 16dp under the title and 14dp under the
                // content.
                Spacer(modifier = Modifier.height(16.dp))

                // The body text is given no textAlign, unlike the centred title.
                Text(
                    text = content,
                    color = Color.brandGrey100,
                    fontSize = 18.sp,
                    lineHeight = 26.sp,
                )

                Spacer(modifier = Modifier.height(14.dp))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // With screen 0 the button gets enabled = false. That only switches its icon
                    // and label to the lighter grey; its clickable still calls onPrevious.
                    TutorialScreenCardPreviousButton(
                        enabled = screen > 0,
                        onClick = onPrevious,
                    )
                    // This weighted spacer takes all free width, so the previous button stays at
                    // the start and the other button is pushed to the end.
                    Spacer(modifier = Modifier.weight(1f, fill = true))
                    // The last screen replaces "next" with the finish button
                    if (screen >= totalScreens - 1) {
                        // With totalScreens = 3, screens 0 and 1 show next and screen 2 shows
                        // finish. Because the test is >=, an index past the end also shows finish,
                        // and totalScreens of 0 or 1 shows finish on screen 0.
                        TutorialScreenCardFinishButton(onClick = onNext)
                    } else {
                        TutorialScreenCardNextButton(onClick = onNext)
                    }
                }
            }
        }
}

/**
 * The enabled flag changes colours only; the click handler is attached either way.
 */
@Composable
fun TutorialScreenCardPreviousButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Modifier
        .clip(RoundedCornerShape(4.dp))
        .clickable(onClick = onClick)
        .padding(
            start = 5.dp,
            top = 5.dp,
            end = 10.dp,
            bottom = 5.dp,
        ).let {
            Row(
                modifier = it,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // contentDescription is null, so the chevron adds no accessibility label of its
                // own.
                Icon(
                    painter = painterResource(id = R.drawable.chevron_left),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = if (enabled) Color.brandGrey130 else Color.brandGrey50,
                )

                Spacer(modifier = Modifier.width(5.dp))

                Text(
                    text = stringResource(id = WalkthroughR.string.previous),
                    color = if (enabled) Color.brandGrey130 else Color.brandGrey50,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
}

@Composable
fun TutorialScreenCardNextButton(onClick: () -> Unit) {
    // The secondary border colour is read twice, once for the shadow and once for the 1dp border.
    // The shadow is drawn before the white background.
    Modifier
        .advancedShadow(
            Shadow(0.dp, 1.dp, 2.dp, LocalAlvoriaColors.current.buttonSecondaryBorder),
            RoundedCornerShape(4.dp),
        ).background(
            color = Color.White,
            shape = RoundedCornerShape(4.dp),
        ).border(
            width = 1.dp,
            color = LocalAlvoriaColors.current.buttonSecondaryBorder,
            shape = RoundedCornerShape(4.dp),
        ).clip(RoundedCornerShape(4.dp))
        .clickable(onClick = onClick)
        .padding(
            start = 15.dp,
            top = 5.dp,
            end = 15.dp,
            bottom = 5.dp,
        ).let {
            Row(
                modifier = it,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The label comes before the chevron, mirroring the previous button.
                Text(
                    text = stringResource(id = WalkthroughR.string.next),
                    color = Color.brandGrey130,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Spacer(modifier = Modifier.width(5.dp))
                Icon(
                    painter = painterResource(id = R.drawable.chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.brandGrey130,
                )
            }
        }
}

@Composable
fun TutorialScreenCardFinishButton(onClick: () -> Unit) {
    // The primary background and border are drawn before the shadow in this chain, the reverse of
    // the next button.
    Modifier
        .background(
            color = LocalAlvoriaColors.current.buttonPrimaryBackground,
            shape = RoundedCornerShape(4.dp),
        ).border(
            width = 1.dp,
            color = LocalAlvoriaColors.current.buttonPrimaryBorder,
            shape = RoundedCornerShape(4.dp),
        ).advancedShadow(
            Shadow(0.dp, 1.dp, 2.dp, LocalAlvoriaColors.current.buttonPrimaryBorder),
            RoundedCornerShape(4.dp),
        ).clip(RoundedCornerShape(4.dp))
        .clickable(onClick = onClick)
        .padding(
            start = 15.dp,
            top = 5.dp,
            end = 15.dp,
            bottom = 5.dp,
        ).let {
            // The modifier goes straight onto the Text with no Row or icon, so the padding and
            // click area wrap only the label.
            Text(
                text = stringResource(id = WalkthroughR.string.get_started),
                modifier = it,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
}

/*
 * Draws a white header row of fixed height with three parts: an optional back chevron on the left,
 * a title block that fills the middle, and an optional right-side control that is either an icon
 * button or a text button. Side paddings are chosen from which side controls are present, which
 * keeps the title near the center. A non-empty subtitle selects the taller header height and
 * splits the title column by weight. Passing onNavClicked makes the title block clickable and adds
 * a highlighted down chevron after the subtitle. The right icon and the enabled text button both
 * call onAddDataClicked.
 */
package com.alvoria.core_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.R
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun PageHeader(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    back: Boolean,
    add: Boolean = false,
    maxLines: Int = 1,
    rightButtonTitle: String = "",
    rightButtonEnabled: Boolean = true,
    rightButtonType: PageHeaderButtonType = PageHeaderButtonType.ADD,
    onBackClicked: () -> Unit = {},
    onAddDataClicked: () -> Unit = {},
    onNavClicked: (() -> Unit)? = null
) {
    val dimens = LocalDimens.current
    val alvoriaColors = LocalAlvoriaColors.current
    // Side length of each square icon button; it is reused as the height of the right text button
    // so both right-side variants match.
    val width = 50.dp
    // back takes precedence over add. Example: back=false, add=true gives 50+20=70dp on the start,
    // offsetting the 50dp right icon; with neither flag set it is 30dp.
    val startPadding =
        if (back) 15.dp else if (add) width + 20.dp else 30.dp
    // Extra end space is reserved only when nothing is drawn on the right. Example: back=true,
    // add=false, blank rightButtonTitle gives start 15dp and end 70dp, so the chevron is offset on
    // the other side.
    val endPadding =
        if (!add && rightButtonTitle.isBlank()) {
            if (back) width + 20.dp else 30.dp
        } else {
            15.dp
        }
    // isNotEmpty means a subtitle of only spaces still counts as present and selects the two-line
    // layout.
    val hasSubtitle = subtitle.isNotEmpty()
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(
                    if (subtitle.isNotEmpty()) dimens.headerHeight else dimens.headerHeightNoSubtitle,
                )
                .background(Color.White)
                .padding(start = startPadding, end = endPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (back) {
            // clip comes before clickable so the ripple is rounded; padding comes after it so the
            // whole 50dp square takes touches while the glyph is inset by 12dp.
            Icon(
                painter = painterResource(id = R.drawable.chevron_left),
                contentDescription = "",
                modifier =
                    Modifier
                        .width(width)
                        .height(width)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(onClick = onBackClicked)
                        .padding(12.dp),
            )
        }

        // weight(1f) gives the title block all width left between the side controls. The clip and
        // click are added only when onNavClicked is non-null.
        Column(
            Modifier
                .weight(1f)
                .fillMaxHeight()
                .then(if (onNavClicked != null) Modifier.clip(RoundedCornerShape(10.dp)).clickable(onClick = onNavClicked) else Modifier),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // With a subtitle the title takes 0.6 of the column height and sits at its bottom,
            // next to the subtitle; otherwise it fills the height and is centered vertically.
            // fillMaxWidth with TextAlign.Center centers the text even though the column aligns to
            // Start.
            Text(
                text = title,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(if (hasSubtitle) 0.6f else 1f)
                        .wrapContentHeight(
                            align = if (hasSubtitle) Alignment.Bottom else Alignment.CenterVertically,
                        ),
                color = alvoriaColors.primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = maxLines,
            )
            if (hasSubtitle) {
                // Takes the remaining 0.4 of the column height under the title.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f - 0.6f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val subtitleColor = if (onNavClicked != null) alvoriaColors.highlight else alvoriaColors.headerSubtitle
                    // weight with fill=false lets a long subtitle shrink and ellipsize so the
                    // chevron stays visible, while a short one keeps its own width and the pair
                    // stays centered.
                    Text(
                        text = subtitle,
                        modifier = Modifier.weight(1f, fill = false),
                        color = subtitleColor,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    if (onNavClicked != null) {
                        Spacer(Modifier.width(10.dp))
                        Icon(
                            painter = painterResource(id = R.drawable.chevron_down_small),
                            contentDescription = "",
                            modifier = Modifier.width(14.dp).height(14.dp),
                            tint = alvoriaColors.highlight,
                        )
                    }
                }
            }
        }

        // When add is true, rightButtonTitle and rightButtonEnabled are ignored.
        if (add) {
            // Only MENU selects the dots icon and only ADD gets the 12dp inset. Every other type
            // draws the plus icon with a 4dp inset, so the menu glyph renders larger.
            Icon(
                painter = painterResource(
                    if (rightButtonType == PageHeaderButtonType.MENU) R.drawable.threes_dots_vertical else R.drawable.plus_icon,
                ),
                contentDescription = "",
                modifier =
                    Modifier
                        .width(width)
                        .height(width)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(onClick = onAddDataClicked)
                        .padding(if (rightButtonType == PageHeaderButtonType.ADD) 12.dp else 4.dp),
                tint = alvoriaColors.primaryTextColor,
            )
        } else {
            // A blank rightButtonTitle leaves the right side empty. endPadding already reserves
            // space for that case.
            if (rightButtonTitle.isNotBlank()) {
                if (rightButtonEnabled) {
                    Text(
                        text = rightButtonTitle,
                        modifier =
                            Modifier
                                .height(width)
                                .wrapContentHeight(align = Alignment.CenterVertically)
                                .clip(RoundedCornerShape(10.dp))
                                .clickable(onClick = onAddDataClicked)
                                .padding(12.dp),
                        color = alvoriaColors.primaryTextColor,
                    )
                } else {
                    // The disabled variant has no clickable, so onAddDataClicked cannot fire. It
                    // keeps the same height and padding, so the layout does not move when enabled
                    // changes.
                    Text(
                        text = rightButtonTitle,
                        modifier =
                            Modifier
                                .height(width)
                                .wrapContentHeight(align = Alignment.CenterVertically)
                                .padding(12.dp),
                        color = alvoriaColors.disabledButtonColor,
                    )
                }
            }
        }
    }
}

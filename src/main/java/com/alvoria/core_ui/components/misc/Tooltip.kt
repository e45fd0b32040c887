/*
 * Draws a dark speech-bubble tooltip for a paged walkthrough. A small rounded triangle is drawn
 * with the graphics-shapes library, and a rounded card holds a title, a close icon, a message and
 * optional navigation buttons. The caller's tip position sets both the edge the triangle sits on
 * and which side of the card leaves room for it. Paging state belongs to the caller: the
 * composable only reads currentPage and totalPages and reports taps through onClose, onNext and
 * onPrevious.
 */
package com.alvoria.core_ui.components.misc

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.toPath

import com.alvoria.core_ui.R
import com.alvoria.core_ui.components.form.SmallFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * currentPage is read as 1-based. With totalPages = 3, page 1 shows only Next, page 2 shows
 * Previous and Next, and page 3 shows Previous and Finish.
 */
@Composable
fun Tooltip(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    totalPages: Int,
    currentPage: Int,
    tipPosition: TooltipTipPosition,
    forceFinishButton: Boolean = false,
    onClose: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
) {
    // The card fills the width, so this alignment only visibly moves the triangle, to a top or
    // bottom corner or centre of the outer Box.
    val topAlignment = when (tipPosition) {
        TooltipTipPosition.TOP_CENTER -> {
            Alignment.TopCenter
        }

        TooltipTipPosition.TOP_LEFT -> {
            Alignment.TopStart
        }

        TooltipTipPosition.BOTTOM_CENTER -> {
            Alignment.BottomCenter
        }

        TooltipTipPosition.BOTTOM_RIGHT -> {
            Alignment.BottomEnd
        }
    }

    // Bottom positions flip the triangle and move the card's gap from its top edge to its bottom
    // edge.
    val isBottomAligned = tipPosition == TooltipTipPosition.BOTTOM_CENTER || tipPosition == TooltipTipPosition.BOTTOM_RIGHT

    // Corner tips get a 50dp box with 10dp padding on each side, which leaves the same 30dp
    // drawing area as a centred tip but set 10dp in from the edge.
    val longerTipNeeded = tipPosition == TooltipTipPosition.TOP_LEFT || tipPosition == TooltipTipPosition.BOTTOM_RIGHT
    val tipWidth = if (longerTipNeeded) 50.dp else 30.dp
    val tipPadding = if (longerTipNeeded) 10.dp else 0.dp

    Box(
        contentAlignment = topAlignment,
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .height(30.dp)
                .width(tipWidth)
                .padding(start = tipPadding, end = tipPadding)
                .rotate(if (isBottomAligned) 210f else 30f)
                .drawWithCache {
                    // drawWithCache builds the path once and keeps it until the size changes. Its
                    // size is the 30dp by 30dp area left after padding, so the triangle gets a
                    // radius of 15dp and corners rounded by 3dp with 0.1 smoothing, centred in the
                    // box.
                    val roundedPolygon =
                        RoundedPolygon(
                            3,
                            rounding = CornerRounding(size.minDimension / 10f, 0.1f),
                            radius = size.minDimension / 2f,
                            centerX = size.width / 2f,
                            centerY = size.height / 2f,
                        )
                    val roundedPolygonPath = roundedPolygon.toPath().asComposePath()
                    onDrawBehind {
                        // Same colour as the card, so the triangle and card read as one shape.
                        drawPath(roundedPolygonPath, color = Color(0xff1a1a1a))
                    }
                },
        )
        // The 13dp gap on the tip side lets the 30dp-tall triangle stick out past the card. The
        // Column comes after the triangle, so it draws over the part that overlaps.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = if (isBottomAligned) 0.dp else 13.dp,
                        bottom = if (isBottomAligned) 13.dp else 0.dp,
                    )
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xff1a1a1a), RoundedCornerShape(10.dp)),
        ) {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 15.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    title,
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(top = 10.dp),
                )
                // Clipping before clickable gives a circular ripple, since 25dp corners on a 50dp
                // box form a circle. The padding after clickable shrinks the glyph but keeps the
                // 50dp touch target.
                Icon(
                    Icons.Filled.Close,
                    "",
                    modifier =
                        Modifier
                            .size(50.dp)
                            .clip(RoundedCornerShape(25.dp))
                            .clickable {
                                onClose()
                            }
                            .padding(15.dp),
                    tint = Color.White,
                )
            }
            Text(
                message,
                fontSize = 14.sp,
                lineHeight = 18.sp,
                color = Color.LightGray,
                modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp),
            )

            // A single page without forceFinishButton shows no buttons, only bottom spacing.
            if (totalPages <= 1 && !forceFinishButton) {
                Spacer(modifier = Modifier.height(15.dp))
            } else {
                Spacer(modifier = Modifier.height(15.dp))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Previous is hidden on the first page, so Next then takes the full row width
                    // through its weight.
                    if (currentPage > 1) {
                        SmallFormButton(
                            Modifier.weight(1f).height(50.dp),
                            Color(0xff2b2b2b),
                            Color.White,
                            false,
                            stringResource(R.string.previous),
                            onPrevious,
                        )
                    }
                    // This button is shown in every multi-page or forced case. It calls onNext
                    // whether it reads Next or Finish, so the caller tells them apart by the page.
                    // With forceFinishButton and totalPages = 1, currentPage = 1, it reads Finish.
                    SmallFormButton(
                        Modifier.weight(1f).height(50.dp),
                        LocalAlvoriaColors.current.buttonPrimaryBackground,
                        Color.White,
                        false,
                        if (currentPage == totalPages) stringResource(R.string.finish) else stringResource(R.string.next),
                        onNext,
                    )
                }
                Spacer(modifier = Modifier.height(15.dp))
                // The step footer appears only when there is more than one page, so a forced
                // single-page Finish has none.
                if (totalPages > 1) {
                    Row(
                        modifier = Modifier.fillMaxWidth().height(40.dp).background(Color.Black).padding(start = 15.dp, end = 15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            "Step $currentPage of $totalPages",
                            fontSize = 12.sp,
                            color = Color.LightGray,
                        )
                    }
                }
            }
        }
    }
}

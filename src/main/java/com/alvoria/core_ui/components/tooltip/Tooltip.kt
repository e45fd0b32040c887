/*
 * Draws one step of a guided tour: a dimmed full-screen overlay with a rounded see-through hole
 * around highlightRect, then a tooltip card whose rounded triangular tip points at that area.
 * tipPosition decides whether the card hangs from the top, pushed down by topPadding, or sits at
 * the bottom, lifted by bottomPadding, and where the tip sits across its width. The function keeps
 * no state: the caller supplies currentPage and totalPages and must change them in response to
 * onNext and onPrevious, and hide the tooltip on onClose. Both outer boxes are emitted as
 * siblings, so they overlap only when the caller's layout stacks its children.
 */
package com.alvoria.core_ui.components.tooltip

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.toPath
import com.alvoria.core_ui.R
import com.alvoria.core_ui.components.form.ButtonStyle
import com.alvoria.core_ui.components.form.SmallFormButton
import com.alvoria.core_ui.components.tooltip.TooltipTipPosition.BOTTOM_CENTER
import com.alvoria.core_ui.components.tooltip.TooltipTipPosition.BOTTOM_RIGHT
import com.alvoria.core_ui.components.tooltip.TooltipTipPosition.TOP_LEFT
import com.alvoria.core_ui.theme.blackDefault
import com.alvoria.core_ui.theme.localAlvoriaColors
import com.alvoria.core_ui.theme.metal
import com.alvoria.core_ui.theme.night
import com.alvoria.core_ui.theme.stone

@Composable
fun Tooltip(
    title: String,
    titleIcon: Int? = null,
    message: String,
    totalPages: Int,
    currentPage: Int,
    tipPosition: TooltipTipPosition,
    forceFinishButton: Boolean = false,
    topPadding: Dp,
    bottomPadding: Dp,
    highlightRect: Rect,
    onClose: () -> Unit,
    onNext: () -> Unit,
    onPrevious: () -> Unit,
) {
    // Places the tip inside the box that wraps it, at a corner for TOP_LEFT and BOTTOM_RIGHT or
    // centred otherwise.
    val alignment =
        when (tipPosition) {
            TooltipTipPosition.TOP_CENTER -> Alignment.TopCenter
            TooltipTipPosition.TOP_LEFT -> Alignment.TopStart
            TooltipTipPosition.BOTTOM_CENTER -> Alignment.BottomCenter
            TooltipTipPosition.BOTTOM_RIGHT -> Alignment.BottomEnd
        }

    // Bottom positions put the card at the foot of the screen with its tip underneath, pointing
    // down.
    val isBottomPositioned = tipPosition == BOTTOM_RIGHT || tipPosition == BOTTOM_CENTER
    // Corner tips sit in a 50dp slot with 10dp inset on each side, which leaves 30dp of drawing
    // width, the same as the 30dp centre slot, so the triangle has the same size in every
    // position.
    val tipToEndPadding = if (tipPosition == TOP_LEFT || tipPosition == BOTTOM_RIGHT) 10.dp else 0.dp
    val occupiedTipSpaceWidth = if (tipPosition == TOP_LEFT || tipPosition == BOTTOM_RIGHT) 50.dp else 30.dp

    // Offscreen compositing gives the overlay its own layer, so BlendMode.Clear erases only this
    // layer's black pixels and the content below shows through the hole.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .graphicsLayer(alpha = 1f, compositingStrategy = CompositingStrategy.Offscreen),
    ) {
        // Darkened overlay with a rounded hole around the highlighted area
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Draw the overlay
            drawRect(color = Color.Black.copy(alpha = 0.6f))

            // Canvas units are pixels, so this margin and the corner radius do not scale with
            // density. For example, a highlightRect at (50, 200) sized 100x40 gives a hole at (34,
            // 184) sized 132x72. highlightRect must be in this canvas's coordinate space.
            val holePadding = 16f
            val holeTopLeft =
                Offset(
                    highlightRect.left - holePadding,
                    highlightRect.top - holePadding,
                )
            val holeWidth = highlightRect.width + (holePadding * 2)
            val holeHeight = highlightRect.height + (holePadding * 2)
            val cornerRadius = CornerRadius(14f)

            // The colour has no effect here, because Clear sets every covered pixel to fully
            // transparent.
            drawRoundRect(
                color = Color.Transparent,
                topLeft = holeTopLeft,
                size = Size(holeWidth, holeHeight),
                cornerRadius = cornerRadius,
                blendMode = BlendMode.Clear,
            )
        }
    }

    // Only the side the card is anchored to gets its padding. bottomPadding is clamped at zero
    // because Compose padding rejects negative values.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(
                    start = 15.dp,
                    top = if (isBottomPositioned) 0.dp else topPadding,
                    end = 15.dp,
                    bottom = if (isBottomPositioned) max(bottomPadding, 0.dp) else 0.dp,
                ),
        contentAlignment = if (isBottomPositioned) Alignment.BottomCenter else Alignment.TopCenter,
    ) {
        // The tip is declared first, so the card draws over its base. The card is offset 13dp on
        // the tip side, which leaves 17dp of the 30dp tip box hidden behind it.
        Box(contentAlignment = alignment, modifier = Modifier) {
            // Rounded triangle forming the tooltip's tip
            Box(
                modifier =
                    Modifier
                        .height(30.dp)
                        .width(occupiedTipSpaceWidth)
                        .padding(start = tipToEndPadding, end = tipToEndPadding)
                        .rotate(if (isBottomPositioned) 210f else 30f)
                        .drawWithCache {
                            // After the insets, both slots measure 30dp by 30dp, so the radius is
                            // 15dp and the corner rounding is 3dp.
                            val side = size.minDimension
                            val roundedPolygon = RoundedPolygon(
                                numVertices = 3,
                                radius = side / 2,
                                centerX = size.width / 2,
                                centerY = size.height / 2,
                                rounding = CornerRounding(size.minDimension / 10f, 0.1f),
                            )
                            // drawWithCache builds this path again only when the size changes.
                            // Each redraw reuses it.
                            val path = roundedPolygon.toPath().asComposePath()
                            onDrawBehind {
                                // White matches the navigation row that forms the card's lower
                                // edge when it is shown. A tip above the card, or below a card
                                // without that row, takes the card's own background colour.
                                drawPath(path, if (isBottomPositioned && (totalPages > 1 || forceFinishButton)) Color.White else Color(0xFFF3F2FD))
                            }
                        },
            )

            // The clip and the rounded background share the same 10dp shape, so the white
            // navigation row is cut to the card's corners.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            top = if (isBottomPositioned) 0.dp else 13.dp,
                            bottom = if (isBottomPositioned) 13.dp else 0.dp,
                        ).clip(RoundedCornerShape(10.dp))
                        .background(color = Color(0xFFF3F2FD), shape = RoundedCornerShape(10.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The right padding is small because the 50dp close icon carries its own inner
                // padding.
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(top = 25.dp, start = 24.dp, end = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon and its spacer appear only when a drawable id is given.
                    if (titleIcon != null) {
                        Icon(
                            painter = painterResource(id = titleIcon),
                            contentDescription = null,
                            modifier =
                                Modifier
                                    .size(30.dp)
                                    .background(color = Color.metal, shape = RoundedCornerShape(4.dp))
                                    .padding(4.dp),
                            tint = Color.White,
                        )
                        Spacer(modifier = Modifier.width(15.dp))
                    }
                    // The weight makes the title fill the free width, which keeps the close icon
                    // at the end of the row.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f, true),
                        color = Color.night,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )

                    // The 50dp box gives a large touch target. The 18dp padding leaves a 14dp
                    // glyph, and clipping before clickable makes the ripple a circle.
                    Icon(
                        painter = painterResource(id = R.drawable.close),
                        contentDescription = "",
                        modifier =
                            Modifier
                                .size(50.dp)
                                .clip(RoundedCornerShape(25.dp))
                                .clickable { onClose() }
                                .padding(18.dp),
                        tint = localAlvoriaColors.current.closeCross,
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))

                Text(
                    text = message,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, end = 24.dp),
                    color = Color.blackDefault,
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                )

                // This condition must match the one that picks the tip colour, or a bottom tip
                // would not match the card edge next to it.
                if (totalPages > 1 || forceFinishButton) {
                    Spacer(modifier = Modifier.height(24.dp))

                    // Navigation buttons
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .padding(15.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Pages count from 1, so the back button is hidden on the first page.
                        if (currentPage > 1) {
                            SmallFormButton(
                                modifier = Modifier.weight(1f, fill = true).height(50.dp),
                                buttonStyle = ButtonStyle.SECONDARY,
                                text = stringResource(id = R.string.back),
                                onClick = onPrevious,
                            )
                        }

                        // Without a back button, the counter is left-aligned so it sits at the
                        // start of the row.
                        Text(
                            text = "$currentPage of $totalPages",
                            modifier = Modifier.weight(1f, true),
                            color = Color.stone,
                            fontSize = 12.sp,
                            textAlign = if (currentPage > 1) TextAlign.Center else TextAlign.Left,
                        )

                        // On the first page, the button wraps its text while the counter takes the
                        // remaining width. On later pages, back, counter and next share the width
                        // equally.
                        SmallFormButton(
                            modifier = if (currentPage > 1) Modifier.weight(1f, fill = true).height(50.dp) else Modifier.height(50.dp),
                            buttonStyle = ButtonStyle.PRIMARY,
                            text =
                                if (currentPage == totalPages) {
                                    stringResource(id = R.string.finish)
                                } else {
                                    stringResource(id = R.string.next)
                                },
                            onClick = onNext,
                        )
                    }
                } else {
                    // With no navigation row, this spacer keeps a 15dp margin below the message.
                    Spacer(modifier = Modifier.height(15.dp))
                }
            }
        }
    }
}

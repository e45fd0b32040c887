/*
 * Plays a short splash animation: two magnet images slide in from either side to the screen centre
 * and fade out, then `onComplete` is called. `BoxWithConstraints` supplies the pixel size that
 * seeds three `Animatable` values. One `LaunchedEffect` drives them in parallel child coroutines,
 * and the image offsets and layer alpha read those values on each frame. `onComplete` fires on a
 * fixed timer rather than when the animations report completion.
 */
package com.alvoria.alvoria.screens.launch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.alvoria.alvoria.R
import com.alvoria.core_ui.theme.LocalAlvoriaColors

import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun LaunchAnimation(
    onComplete: () -> Unit
) {
    // `zIndex(2F)` draws this full-screen cover above sibling content with a lower z-index.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAlvoriaColors.current.brandGreen100)
            .zIndex(2F),
        contentAlignment = Alignment.Center
    ) {

        val constraintMaxWidthPx = constraints.maxWidth.toFloat()
        val constraintMaxHeightPx = constraints.maxHeight.toFloat()
        val size = 100.dp
        val sizePx = with(LocalDensity.current) { size.toPx() }
        // `remember` has no keys, so start positions come from the first constraints only. For
        // example, with width 1080px and `sizePx` 275, the left image starts at 315 - 137.5 =
        // 177.5, and the right one at 765 - 137.5 = 627.5.
        val leftPosX = remember {
            Animatable((7 * constraintMaxWidthPx / 24 - sizePx / 2))
        }
        val rightPosX = remember {
            Animatable((17 * constraintMaxWidthPx / 24 - sizePx / 2))
        }
        val alpha = remember {
            Animatable(1F)
        }

        // A constant key means the effect runs once each time this composable enters composition.
        LaunchedEffect(key1 = true) {
            val duration = 400
            val delay = 250
            // Both targets are equal (402.5 in the example), so the two images end stacked at the
            // horizontal centre.
            val targetLeftPosX = constraintMaxWidthPx / 2 - sizePx / 2
            val targetRightPosX = constraintMaxWidthPx / 2 - sizePx / 2
            launch {
                leftPosX.animateTo(
                    targetValue = targetLeftPosX,
                    animationSpec = tween(
                        durationMillis = duration,
                        easing = LinearEasing,
                        delayMillis = delay,
                    )
                )
            }
            launch {
                rightPosX.animateTo(
                    targetValue = targetRightPosX,
                    animationSpec = tween(
                        durationMillis = duration,
                        easing = LinearEasing,
                        delayMillis = delay
                    )
                )
            }
            launch {
                // Both slides end at 250 + 400 = 650ms. The fade starts at 525ms and ends at
                // 675ms, overlapping the last 125ms of movement.
                delay(525)
                alpha.animateTo(
                    targetValue = 0F,
                    animationSpec = tween(
                        durationMillis = 150,
                        easing = LinearEasing,
                        delayMillis = 0
                    )
                )
            }

            // Launch screen delay
            delay(675)
            // The 675ms wait matches the end of the fade, so the callback arrives as the images
            // become invisible.
            onComplete()


        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Reading alpha inside the `graphicsLayer` lambda keeps fade frames in the
                    // draw phase instead of recomposing.
                    this.alpha = alpha.value
                }
        ) {
            Image(
                painter = painterResource(
                    id = R.drawable.magnet_left,
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(size)
                    .offset {
                        // The offset is measured from the inner `Box`'s top-left corner. The value
                        // is read inside this lambda, so movement only re-runs layout. The y value
                        // centres the image vertically.
                        IntOffset(
                            x = leftPosX.value.roundToInt(),
                            y = (constraintMaxHeightPx/2 - sizePx/2).roundToInt()
                        )
                    }

            )

            Image(
                painter = painterResource(
                    id = R.drawable.magnet_right,
                ),
                contentDescription = "",
                modifier = Modifier
                    .size(size)
                    .offset {
                        IntOffset(
                            x = rightPosX.value.roundToInt(),
                            y = (constraintMaxHeightPx/2 - sizePx/2).roundToInt()
                        )
                    }

            )
        }
    }
}

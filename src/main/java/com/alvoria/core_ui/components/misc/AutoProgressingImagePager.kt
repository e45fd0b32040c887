/*
 * Shows a horizontal image pager that advances itself, with one progress bar per item above the
 * pages. A page change restarts a timer coroutine: it sets every bar, fills the current one over
 * 6.5 seconds, waits out any user scroll, then scrolls to the next page, wrapping after the last.
 * The pager state is supplied by the caller. The background and bar colours come from the current
 * page's item.
 */
package com.alvoria.core_ui.components.misc

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alvoria.core_ui.components.form.ProgressIndicator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun AutoProgressingImagePager(
    modifier: Modifier = Modifier,
    items: List<AutoProgressingImagePagerItem>,
    pagerState: PagerState,
) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the item count, so the bars are rebuilt at 0 only when the number of items changes.
    val progressList = remember(items.size) { List(items.size) { Animatable(0f) } }
    // The job is launched in the composable's scope rather than the effect's, so it keeps running
    // after the effect block returns and must be cancelled by hand.
    val autoScrollJob = remember { mutableStateOf<Job?>(null) }

    LaunchedEffect(pagerState.currentPage) {
        // Without this, a swipe mid-fill would leave two timers racing to advance the pager.
        autoScrollJob.value?.cancel()
        autoScrollJob.value = coroutineScope.launch {
            progressList.forEachIndexed { index, animatable ->
                when {
                    // Bars for pages already passed show full, and the current and later ones
                    // restart empty, so swiping back resets the bars correctly.
                    index < pagerState.currentPage -> animatable.snapTo(1f)
                    index == pagerState.currentPage -> animatable.snapTo(0f)
                    else -> animatable.snapTo(0f)
                }
            }
            progressList[pagerState.currentPage].animateTo(1f, tween(6500))
            // Wait for any ongoing scroll to finish before advancing to the next page
            while (pagerState.isScrollInProgress) {
                // Polls every 50 ms so an auto-advance never fights a user's drag.
                delay(50)
            }
            // Wraps around: with three items, page 2 is followed by page 0.
            val nextPage = if (pagerState.currentPage < items.lastIndex) pagerState.currentPage + 1 else 0
            // The scroll runs outside autoScrollJob, because the page change it causes restarts
            // the effect and would otherwise cancel the scroll halfway.
            coroutineScope.launch { pagerState.animateScrollToPage(
                page = nextPage,
                animationSpec = tween(
                    durationMillis = 1000,
                    easing = LinearOutSlowInEasing
                )
            ) }
        }
    }

    // Indexes items by the current page, so items must not be empty.
    Column(
        modifier = modifier.background(items[pagerState.currentPage].backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 10.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Bars share the row width equally through weight(1f).
            progressList.forEach { animatable ->
                ProgressIndicator(
                    progress = { animatable.value },
                    modifier = Modifier.weight(1f),
                    backgroundColor = Color.White,
                    progressColor = items[pagerState.currentPage].progressColor
                )
            }
        }

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp)
        ) { page ->
            Image(
                painter = painterResource(items[page].image),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }
    }
}

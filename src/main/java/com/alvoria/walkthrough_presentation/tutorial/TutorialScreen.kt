/*
 * Shows a paged tutorial as a full-screen column: a header with a close action, a progress
 * indicator, a horizontal pager of looping Lottie animations and a card with text and
 * next/previous controls. The pager's current page picks the background color, the card text and
 * the one animation that plays. A flow over the current page records when the last page is reached
 * and reports each page view to the view model. Closing, or pressing next on the last page,
 * reports the finish to the view model before calling the caller's callback. Page 0 is indexed
 * directly, so `screens` must not be empty.
 */
package com.alvoria.walkthrough_presentation.tutorial

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.walkthrough_domain.model.TutorialScreenData
import com.alvoria.walkthrough_domain.model.TutorialType
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@Composable
fun TutorialScreen(
    viewModel: TutorialViewModel,
    title: String,
    screens: List<TutorialScreenData>,
    type: TutorialType = TutorialType.NONE,
    paddingValues: PaddingValues,
    onSkipped: () -> Unit,
    onFinished: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    // The page count is passed as a lambda, so the pager reads `screens.size` whenever it needs
    // the count.
    val pagerState = rememberPagerState(pageCount = { screens.size })
    val scope = rememberCoroutineScope()
    // Once set, this flag stays true even if the user pages back, and it decides whether closing
    // counts as finishing or skipping.
    var completed by remember { mutableStateOf(false) }
    // Starting at -1 lets the first collected page, 0, count as new and be reported.
    var lastTrackedPage by remember { mutableIntStateOf(-1) }

    // Marks the tutorial completed once the last page is reached and reports each newly viewed page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect { page ->
                if (page == screens.lastIndex) {
                    // With 4 screens, `lastIndex` is 3, so reaching page 3 marks the tutorial
                    // complete.
                    completed = true
                }

                if (page != lastTrackedPage) {
                    lastTrackedPage = page
                    viewModel.onEvent(TutorialEvent.OnScreenViewed(page))
                }
            }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(screens[pagerState.currentPage].color)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            title = title,
            topPadding = paddingValues.calculateTopPadding(),
            action = PageHeaderAction.Close {
                // Every close sends `OnFinished` with the current flag, so an early close sends
                // both this event and `OnTutorialCancelled`.
                viewModel.onEvent(TutorialEvent.OnFinished(completed, type))
                if (completed) {
                    onFinished()
                } else {
                    viewModel.onEvent(TutorialEvent.OnTutorialCancelled)
                    onSkipped()
                }
            },
        )
        TutorialProgressIndicator(pagerState.currentPage, screens.size)
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { page ->
            val animationData = screens[page]
            // Only the page on screen plays its animation, while neighbouring pages the pager
            // composes stay paused.
            val isCurrentPage = pagerState.currentPage == page
            val animationSpec = LottieCompositionSpec.RawRes(animationData.drawable)
            val composition by rememberLottieComposition(spec = animationSpec)
            // `Int.MAX_VALUE` iterations keep the current page's animation looping for as long as
            // it is shown.
            val progress by animateLottieCompositionAsState(
                composition = composition,
                isPlaying = isCurrentPage,
                iterations = Int.MAX_VALUE,
            )
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.fillMaxSize(),
                applyOpacityToLayers = true,
            )
        }
        // Title, text and position come from the current page, so the card changes when the pager
        // settles on a new page.
        TutorialScreenCard(
            title = screens[pagerState.currentPage].title.asString(context),
            content = screens[pagerState.currentPage].content.asString(context),
            screen = pagerState.currentPage,
            totalScreens = screens.size,
            bottomPadding = paddingValues.calculateBottomPadding() + 10.dp,
            onNext = {
                if (pagerState.currentPage < screens.size - 1) {
                    // `animateScrollToPage` suspends, so it runs in the remembered scope; with 4
                    // screens, next on page 1 scrolls to page 2.
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                } else {
                    // On the last page, next reports completion as true directly, without reading
                    // `completed`.
                    viewModel.onEvent(TutorialEvent.OnFinished(true, type))
                    onFinished()
                }
            },
            onPrevious = {
                if (pagerState.currentPage > 0) {
                    // On page 0 the previous action does nothing.
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                }
            },
        )
    }
}

/*
 * Shows a four-page onboarding walkthrough and reports when the user finishes it. Each pager page
 * gets its icon, title and body from three page-index helpers. A second full-size layout holds the
 * skip, page-dot and next controls. That layout reads the same pagerState as the pager, so the
 * controls follow both swipes and button taps. Finishing goes out through viewModel.finished: true
 * from skip and false from the last page's button. Navigation comes back as UIEvent.Navigate on
 * viewModel.uiEvent, which is forwarded to onNavigate.
 */
package com.alvoria.onboarding_presentation.walkthrough

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.R.drawable as CoreUiDrawable
import com.alvoria.core_ui.R.string as CoreUiString
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.onboarding_presentation.R
import kotlinx.coroutines.launch

@Composable
fun WelcomeScreen(
    onNavigate: (UIEvent.Navigate) -> Unit,
    viewModel: WelcomeScreenViewModel = hiltViewModel()
) {
    // The key is the constant true, so the collector starts once when the screen enters
    // composition and is cancelled when it leaves. It does not restart on recomposition. Events
    // other than Navigate are ignored.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> {
                    onNavigate(event)
                }

                else -> Unit
            }
        }
    }

    val dimens = LocalDimens.current
    val spacing = LocalSpacing.current
    val colors = LocalAlvoriaColors.current
    // The page count is fixed at 4. The helpers below give pages 0 to 2 their own branches and
    // send every other index to the last page's content. Raising the count without adding branches
    // would repeat page 3.
    val pagerState = rememberPagerState(pageCount = {
        4
    })

    // animateScrollToPage is a suspend function and onClick is not, so the next button launches it
    // in this composition-bound scope.
    val coroutineScope = rememberCoroutineScope()

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize(),
    ) { page ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = spacing.formSidePadding,
                    end = spacing.formSidePadding,
                    bottom = spacing.formBottomPadding,
                ),
            contentAlignment = Alignment.TopStart,
        ) {

            // The Column's own align(Center) overrides the Box's TopStart, so the text block is
            // centred vertically in the padded page.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // On page 3 the icon is null, so no Image is drawn. Only the spacer stays, and the
                // 72 dp size goes unused.
                val (icon, iconBoxSize: Dp) = iconForPage(page)
                if (icon != null) {
                    Image(
                        painter = icon,
                        contentDescription = "",
                        modifier = Modifier
                            .size(iconBoxSize)
                            .clip(RoundedCornerShape(4.dp)),
                    )
                }
                Spacer(Modifier.height(15.dp))


                Text(
                    text = titleForPage(page),
                    color = LocalAlvoriaColors.current.title,
                    fontSize = dimens.formTitleTextSize,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(15.dp))
                Text(
                    text = infoForPage(page),
                    color = LocalAlvoriaColors.current.subtitle,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                )

            }

            // This is true only on the last page (index 3 when the count is 4). The button is
            // pinned to the bottom of the padded Box, in the place the dots and next button take
            // on earlier pages.
            if (page == pagerState.pageCount - 1) {

                PrimaryFormButton(
                    stringResource(R.string.get_started),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    {
                        // false marks this path apart from the skip button, which passes true.
                        viewModel.finished(false)

                    },
                )
            }
        }
    }
    // Holds the controls that sit outside the pages. All three references are anchored to the
    // parent's edges, not to each other.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (skip, dots, next) = createRefs()
        // Skip has no page condition, so it shows on every page, the last one included.
        TextButton(
            onClick = { viewModel.finished(true) },
            modifier = Modifier
                .constrainAs(skip) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .padding(
                    end = spacing.navButtonSidePadding,
                ),
        ) {
            Text(
                text = stringResource(CoreUiString.skip),
                color = colors.navButton,
                fontSize = dimens.navButtonFontSize,
                fontWeight = FontWeight.Normal,
            )
        }

        // On the last page the dots and next button are left out, and the pager's get-started
        // button takes their place.
        if (pagerState.currentPage < pagerState.pageCount - 1) {


            // Page indicator: filled dot for the current page, outlined dots for the rest
            Row(
                modifier = Modifier
                    .constrainAs(dots) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(30.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // One dot per page. For example, with currentPage 1 the second dot is filled and
                // the other three are outlined.
                repeat(pagerState.pageCount) {
                    if (pagerState.currentPage == it) {
                        // Modifier order matters here: the 5 dp padding comes before the 12 dp
                        // size. That leaves a 5 dp margin around a 12 dp circle, which is clipped
                        // before it is filled.
                        Box(
                            modifier = Modifier
                                .padding(5.dp)
                                .clip(CircleShape)
                                .background(Color(0xFF4199FF))
                                .size(12.dp),
                        )
                    } else {
                        // The same 12 dp geometry as the filled dot, but drawn only as a 2 dp
                        // light-gray ring.
                        Box(
                            modifier = Modifier
                                .padding(5.dp)
                                .clip(CircleShape)
                                .border(
                                    2.dp,
                                    Color.LightGray,
                                    shape = CircleShape,
                                )
                                .size(12.dp),
                        )
                    }
                }
            }


            TextButton(
                onClick = {
                    coroutineScope.launch {
                        // The check keeps the target index at or below pageCount - 1, so taps
                        // never scroll past the last page.
                        if (pagerState.currentPage < pagerState.pageCount - 1) {
                            pagerState.animateScrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                modifier = Modifier
                    .constrainAs(next) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                    .padding(
                        end = spacing.navButtonSidePadding,
                        bottom = 20.dp,
                    ),
            ) {
                Text(
                    text = stringResource(
                        if (pagerState.currentPage == 0) {
                            CoreUiString.go
                        } else {
                            CoreUiString.next
                        },
                    ),
                    color = colors.navButton,
                    fontSize = dimens.navButtonFontSize,
                    fontWeight = FontWeight.Normal,
                )
                // Spacers on both sides of the arrow keep it off the label and off the button's
                // end edge.
                Spacer(Modifier.width(6.dp))
                Image(
                    painter = painterResource(id = R.drawable.arrow_right),
                    contentDescription = "",
                    modifier = Modifier.padding(top = 2.dp),
                )
                Spacer(Modifier.width(6.dp))

            }
        }
    }
}

@Composable
private fun titleForPage(page: Int): String {
    // Pages 0 to 2 are matched directly. The else branch covers page 3 and any index outside 0 to
    // 3.
    return when (page) {
        0 -> stringResource(R.string.walkthrough_0_title)
        1 -> stringResource(R.string.walkthrough_1_title)
        2 -> stringResource(R.string.walkthrough_2_title)
        else -> {
            stringResource(R.string.walkthrough_3_title)
        }
    }
}

@Composable
private fun infoForPage(page: Int): String {
    // Uses the same index mapping as titleForPage, so each page's title and body stay paired.
    return when (page) {
        0 -> stringResource(R.string.walkthrough_0_info)
        1 -> stringResource(R.string.walkthrough_1_info)
        2 -> stringResource(R.string.walkthrough_2_info)
        else -> stringResource(id = R.string.walkthrough_3_info)
    }
}


@Composable
private fun iconForPage(page: Int): Pair<Painter?, Dp> {
    // Returns the painter together with its box size. For example, page 0 gives the app icon at 72
    // dp, and pages 1 and 2 give larger 120 dp artwork. Any other page gets no image.
    return when (page) {

        0 -> Pair(
            painterResource(id = CoreUiDrawable.app_icon),
            72.dp,
        )

        1 -> Pair(
            painterResource(id = R.drawable.walkthrough_hospital_icon),
            120.dp,
        )

        2 -> Pair(
            painterResource(id = R.drawable.walkthrough_quick_dial_icon),
            120.dp,
        )

        else ->
            Pair(
                null,
                72.dp,
            )
    }
}

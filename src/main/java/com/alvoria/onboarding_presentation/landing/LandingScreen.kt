/*
 * Renders the onboarding landing page and passes its actions on to the caller. Two collectors,
 * started once, turn view-model events into the caller's navigation and login or sign-up
 * callbacks. A third collector reports each carousel page the user reaches back to the view model.
 * The body shows either a feature carousel, whose background, icon tint and caption follow the
 * current page, or a static header with the app icon and title text. Login and sign-up buttons sit
 * below both layouts and only send events to the view model; the matching callback runs later,
 * when the view model emits a landing event.
 */
package com.alvoria.onboarding_presentation.landing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.SecondaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.misc.AutoProgressingImagePager
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.onboarding_presentation.R
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The top inset from paddingValues is applied inside the carousel or the header, while the bottom
 * inset is applied to the outer column, so both layouts keep the buttons above the bottom edge.
 */
@Composable
fun LandingScreen(
    viewModel: LandingScreenViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onSupportClicked: () -> Unit,
    onLoginWithAlvoria: () -> Unit,
    onLoginWithSwitch: () -> Unit,
    onSignUpWithAlvoria: () -> Unit,
    onSignUpWithSwitch: () -> Unit
) {
    // Keying on a constant starts this collection once, when the screen enters composition, and
    // keeps it alive across recompositions until the screen leaves. Only Navigate events are
    // forwarded; any other UIEvent is ignored here.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { uiEvent: UIEvent ->
            if (uiEvent is UIEvent.Navigate) {
                onNavigate(uiEvent)
            }
        }
    }

    // This runs in its own effect because collect suspends for as long as the flow is active, so a
    // second collect placed after the first in one effect would never start. A landing event that
    // matches none of the four branches is dropped.
    LaunchedEffect(true) {
        viewModel.landingUiEvent.collect { landingUiEvent ->
            when {
                landingUiEvent is LandingScreenUiEvent.LoginWithAlvoria -> onLoginWithAlvoria()
                landingUiEvent is LandingScreenUiEvent.LoginWithSwitch -> onLoginWithSwitch()
                landingUiEvent is LandingScreenUiEvent.SignUpWithAlvoria -> onSignUpWithAlvoria()
                landingUiEvent is LandingScreenUiEvent.SignUpWithSwitch -> onSignUpWithSwitch()
            }
        }
    }

    val dimens = LocalDimens.current
    val spacing = LocalSpacing.current
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val state = viewModel.state

    // The page count is read through a lambda, so it follows changes in the size of state.features
    // without creating a new pager state.
    val pagerState = rememberPagerState(pageCount = { state.features.size })

    // snapshotFlow emits whenever currentPage changes, and distinctUntilChanged drops repeats. For
    // example, settling on pages 0, 1, 1, 2 sends OnCarouselPageViewed three times, for 0, 1 and
    // 2.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .collect {
                viewModel.onEvent(LandingEvent.OnCarouselPageViewed(it))
            }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (state.showFeatures) {
            // The current page indexes straight into features, so this branch needs features to be
            // non-empty whenever showFeatures is true.
            val feature = state.features[pagerState.currentPage]
            // A weight of 1f gives this block all the height left over after the buttons, and its
            // background changes with the current feature.
            Column(modifier = Modifier
                .fillMaxWidth()
                .weight(weight = 1f, fill = true)
                .background(feature.backgroundColor)
                .padding(top = paddingValues.calculateTopPadding())
            ) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(end = 15.dp),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clip comes before clickable, so the press ripple stays inside the 50dp
                    // rounded square. The 8dp padding comes after, so it insets only the glyph.
                    Icon(
                        painter = painterResource(id = com.alvoria.core_ui.R.drawable.question_mark),
                        contentDescription = null,
                        modifier = Modifier
                            .size(50.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .clickable { onSupportClicked() }
                            .padding(8.dp),
                        tint = feature.progressColor,
                    )
                }

                // The pager shares pagerState with the rest of the screen, so swiping or
                // auto-progress changes the feature that is looked up above, and with it the
                // background, tint and caption.
                AutoProgressingImagePager(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f, fill = true),
                    items = state.features,
                    pagerState = pagerState
                )

                // The caption is resolved with the composition's context through asString.
                Text(
                    text = feature.text.asString(context),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(start = 30.dp, end = 30.dp, top = 24.dp, bottom = 24.dp),
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    color = colors.primaryTextColor
                )
            }
        } else {
            // When features are hidden, the header takes the top inset and offers help as a text
            // action that calls the same support callback as the icon.
            PageHeader(
                title = "",
                topPadding = paddingValues.calculateTopPadding(),
                style = PageHeaderStyle.BASIC,
                rightAction = PageHeaderAction.Text(
                    text = stringResource(id = R.string.need_help),
                    onClick = onSupportClicked
                )
            )
            // The weight lets this column fill the space above the buttons, and centred
            // arrangement places the icon and texts in its vertical middle.
            Column(
                modifier = Modifier
                    .weight(weight = 1f, fill = true)
                    .fillMaxWidth()
                    .padding(start = spacing.formSidePadding, end = spacing.formSidePadding),
                verticalArrangement = Arrangement.Center,
            ) {
                Image(
                    painter = painterResource(id = com.alvoria.core_ui.R.drawable.app_icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(64.dp)
                        .clip(RoundedCornerShape(8.dp))
                )

                Spacer(Modifier.height(15.dp))

                Text(
                    text = stringResource(id = R.string.landing_title),
                    color = colors.title,
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 45.sp
                )

                Spacer(Modifier.height(10.dp))

                Text(
                    text = stringResource(id = R.string.landing_screen_info),
                    color = colors.subtitle,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 30.sp
                )
            }
        }
        // The buttons sit outside the if, so both layouts show them. A click only sends an event
        // to the view model and does not call the caller's callbacks directly.
        PrimaryFormButton(
            text = stringResource(id = R.string.login),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.formSidePadding,
                    end = spacing.formSidePadding,
                    bottom = 0.dp
                ),
            onClick = {
                viewModel.onEvent(LandingEvent.OnLoginClicked)
            },
        )

        Spacer(Modifier.height(spacing.formButtonSpacing))

        // Only this lower button carries the minimum bottom padding from dimens, which separates
        // it from the bottom inset applied to the column.
        SecondaryFormButton(
            text = stringResource(id = R.string.sign_up),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.formSidePadding,
                    end = spacing.formSidePadding,
                    bottom = dimens.buttonMinimumBottomPadding
                ),
            onClick = {
                viewModel.onEvent(LandingEvent.OnSignUpClicked)
            },
        )
    }

    // The loading screen is emitted after the column, so it is placed after the page content
    // whenever state.isLoading is true.
    if (state.isLoading) {
        LoadingScreen()
    }
}

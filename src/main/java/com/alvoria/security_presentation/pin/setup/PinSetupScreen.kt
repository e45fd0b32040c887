/*
 * A two-page PIN setup screen: page 0 collects a new PIN and page 1 asks for it again. Keystrokes
 * reach an invisible numeric TextField laid over a PinEntry display. They are filtered there, then
 * sent to the view model as set or confirm events. Both pages render the view model's state rather
 * than local text state. Back taps are sent to the view model as events. Its one-shot UI events
 * then drive navigation: Success finishes setup, and NavigateUp either returns to the entry page
 * or leaves the screen.
 */
package com.alvoria.security_presentation.pin.setup

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.misc.PinEntry
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.security_presentation.R
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PinSetupScreen(
    viewModel: PinSetupViewModel = hiltViewModel(),
    onPinSetup: () -> Unit,
    onNavigateUp: () -> Unit
) {
    // Colors come from the theme's composition local. The context is needed later to turn
    // confirmError into a displayable string.
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    // Both pages and the hidden field read pin, confirmPin, pinLength and confirmError from this
    // object, so the displayed digits are always what the view model last accepted.
    val state = viewModel.state
    // Exactly two pages. Page index 0 selects the set-PIN texts and state.pin, and index 1 selects
    // the confirm texts and state.confirmPin.
    val pagerState = rememberPagerState(
        initialPage = 0, pageCount = { 2 }
    )
    // One requester and one textFieldLoaded flag are shared by every page's hidden field, so focus
    // is requested at most once, for whichever field is laid out first.
    val requester = remember { FocusRequester() }
    val textFieldLoaded = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // The constant key starts this collector once when the screen enters composition and keeps it
    // for as long as the screen stays composed.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Success -> onPinSetup()
                is UIEvent.NavigateUp -> {
                    // On the confirm page, going back steps to the entry page instead of leaving
                    // the screen. Only on page 0 does onNavigateUp run.
                    if (pagerState.currentPage == 1) {
                        // Launching separately lets collection continue without suspending for the
                        // length of the scroll animation.
                        coroutineScope.launch { pagerState.animateScrollToPage(0) }
                    } else {
                        onNavigateUp()
                    }
                }
            }
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
    ) {
        val (backButton, pager) = createRefs()

        // The size is set to 50dp before padding, and clickable comes before padding(12.dp). So
        // the whole 50dp square is tappable while the chevron is drawn inside the 12dp inset.
        Icon(
            painter = painterResource(
                com.alvoria.core_ui.R.drawable.chevron_left
            ),
            contentDescription = "",
            tint = Color.Unspecified,
            modifier = Modifier
                .constrainAs(backButton) {
                    start.linkTo(parent.start, 10.dp)
                    top.linkTo(parent.top, 10.dp)
                    width = Dimension.value(50.dp)
                    height = Dimension.value(50.dp)
                }
                .clickable { viewModel.onEvent(PinSetupEvent.OnBackPressed) }
                .padding(12.dp)
        )

        // The pager is stretched to the full parent on all four sides, so each page's column spans
        // the screen width between the 30dp side paddings.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.constrainAs(pager) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 30.dp,
                        end = 30.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(20.dp),

                ) {
                // The page index passed to the content lambda selects the title, so each page
                // keeps its own text even while a swipe shows both.
                Text(
                    text = if (it == 0) stringResource(id = R.string.set_pin_title) else
                        stringResource(
                            id = R.string.confirm_pin_title
                        ),
                    color = colors.primaryTextColor,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )

                // The subtitle follows the same page-index choice as the title above it.
                Text(
                    text = if (it == 0) stringResource(id = R.string.set_pin_message) else
                        stringResource(
                            id = R.string.confirm_pin_message
                        ),

                    color = colors.subtitle,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp
                )

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The dots are picked by the page index it, but the hidden field below picks
                    // its value by pagerState.currentPage. Each page's display therefore always
                    // shows its own value, while typing goes to whichever page is current.
                    PinEntry(
                        modifier = Modifier
                            .fillMaxWidth(0.8f)
                            .height(20.dp),
                        pinLength = state.pinLength, pin = if (it == 0) state.pin else state
                            .confirmPin
                    )

                    // Invisible text field that receives the keyboard input for the PIN
                    TextField(
                        value = if (pagerState.currentPage == 0) state.pin else state.confirmPin,
                        onValueChange = { pin ->

                            if (pin.any { c -> c !in '0'..'9' } || pin.length > state
                                    .pinLength
                            ) return@TextField
                            if (pagerState.currentPage == 0) {
                                // Every partial entry is sent, including an empty one after
                                // deleting, so the view model always holds the current digits.
                                // Input with anything but digits 0-9, or longer than pinLength, is
                                // dropped before this point.
                                viewModel.onEvent(PinSetupEvent.OnPinSet(pin))
                                // The value checked is the just-filtered input. For example, with
                                // pinLength 4, typing the fourth digit turns "123" into "1234".
                                // OnPinSet is sent first, then the pager animates to the confirm
                                // page.
                                if (pin.length == state.pinLength) coroutineScope.launch {
                                    pagerState.animateScrollToPage(
                                        1
                                    )
                                }
                            } else viewModel.onEvent(PinSetupEvent.OnPinConfirmed(pin))
                        },
                        modifier = Modifier
                            .focusRequester(requester)
                            .fillMaxSize()
                            .alpha(0f)
                            .onGloballyPositioned {

                                // Request focus only once, when the field is first laid out
                                if (!textFieldLoaded.value) {
                                    // This runs inside a layout callback, after the field is
                                    // attached to the requester, so the numeric keyboard opens
                                    // without a tap.
                                    requester.requestFocus()
                                    textFieldLoaded.value = true
                                }
                            },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                }

                // The error line isn't tied to the page index, so a non-null confirmError appears
                // under the PIN row on both pages. It is resolved to text through the context
                // captured at the top.
                if (state.confirmError != null) Text(
                    text = state
                        .confirmError
                        .asString(
                            context
                        ),
                    color = colors.alertRed,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp
                )
            }
        }


    }

}

/*
 * Renders a two-page PIN setup flow: page 0 takes the new PIN and page 1 takes its confirmation,
 * both driven by one PinSetupViewModel. Keystrokes go through a hidden TextField into
 * viewModel.onEvent, and the view model's state (pin, confirmPin, pinLength, errors, warnings)
 * flows back to redraw the dots and messages. The view model drives navigation through its uiEvent
 * flow, which this screen maps to pager scrolls or to the caller's callbacks. The back arrow, the
 * header's back callback and the NavigateUp event all share one rule: on page 1 go back to page 0,
 * otherwise leave the screen.
 */
package com.alvoria.security_presentation.pin.setup.pin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.misc.InfoBanner
import com.alvoria.core_ui.components.misc.InfoBannerTheme
import com.alvoria.core_ui.components.misc.PinEntry
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.security_presentation.R
import kotlinx.coroutines.launch

@Composable
fun PinSetupScreen(
    viewModel: PinSetupViewModel = hiltViewModel(),
    progressHeaderState: ProgressHeaderState?,
    paddingValues: PaddingValues,
    canNavigateBack: Boolean,
    isReset: Boolean,
    isOnboarding: Boolean,
    onSetupBiometrics: () -> Unit,
    onPinSetup: () -> Unit,
    onNavigateUp: () -> Unit
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val pinState = viewModel.state
    // The pager always has exactly two pages, 0 for entry and 1 for confirmation, so every
    // currentPage check below treats any non-zero page as confirmation.
    val pagerState = rememberPagerState() { 2 }
    val requester = remember { FocusRequester() }
    // Set to true after the first layout pass, so focus is requested once and later layout passes
    // do not steal focus again.
    var textFieldLoaded by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val isKeyboardVisible = isKeyboardVisible()

    // Keyed on a constant, so this runs once when the screen enters composition; a later change to
    // isOnboarding is not pushed to the view model.
    LaunchedEffect(true) {
        viewModel.isOnboarding = isOnboarding
    }

    LaunchedEffect(true) {
        // Collects for the whole time the screen is composed. Scrolls are launched in the
        // remembered scope because animateScrollToPage suspends, and awaiting it here would hold
        // up the next event until the animation ended.
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is PinSetupUiEvent.SetupBiometrics -> onSetupBiometrics()
                is PinSetupUiEvent.SetupComplete -> onPinSetup()
                is PinSetupUiEvent.NavigateUp -> {
                    // NavigateUp on the confirmation page only scrolls back to entry; on the entry
                    // page it leaves the screen through onNavigateUp.
                    if (pagerState.currentPage == 1) {
                        scope.launch {
                            pagerState.animateScrollToPage(0)
                        }
                    } else {
                        onNavigateUp()
                    }
                }

                is PinSetupUiEvent.NavigateToPinConfirmation -> {
                    scope.launch {
                        pagerState.animateScrollToPage(1)
                    }
                }
            }
        }
    }

    // Re-runs whenever the view model's headerProgress changes and is skipped when no progress
    // header is supplied. The lambda given to updateProgress repeats the NavigateUp rule, page 1
    // scrolls to page 0 and otherwise onNavigateUp.
    LaunchedEffect(pinState.headerProgress) {
        progressHeaderState?.updateProgress(pinState.headerProgress) {
            if (pagerState.currentPage == 1) {
                scope.launch {
                    pagerState.animateScrollToPage(0)
                }
            } else {
                onNavigateUp()
            }
        }
    }

    // The back arrow is never shown during onboarding; otherwise it shows when the caller allows
    // going back, or only on the confirmation page. For example, onboarding false and
    // canNavigateBack false gives true on page 1 and false on page 0.
    val showBack = if (isOnboarding) {
        false
    } else {
        if (canNavigateBack) {
            true
        } else {
            pagerState.currentPage > 0
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colors.pageBackground)
            .padding(
                top = if (showBack) {
                    // When the header is shown it takes the top inset through its own topPadding,
                    // so the column drops it to avoid counting it twice.
                    0.dp
                } else {
                    paddingValues.calculateTopPadding()
                },
                bottom = if (isKeyboardVisible) {
                    // imePadding below already lifts content above the keyboard, so the
                    // navigation-bar bottom padding is dropped while the keyboard is up.
                    0.dp
                } else {
                    paddingValues.calculateBottomPadding()
                }
            )
            .imePadding()
    ) {
        if (showBack) {
            PageHeader(
                topPadding = paddingValues.calculateTopPadding(),
                title = "",
                style = PageHeaderStyle.BASIC,
                action = PageHeaderAction.Back {
                    // Goes through the view model rather than scrolling here; the view model
                    // answers with a NavigateUp uiEvent, which is handled above.
                    viewModel.onEvent(PinSetupEvent.OnBackPressed)
                },
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true),
            verticalArrangement = Arrangement.Center
        ) {

            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, end = 30.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(20.dp)
                ) {
                    Text(
                        text =
                        if (it == 0) {
                            if (isReset) {
                                stringResource(R.string.reset_pin_enter_title)
                            } else {
                                stringResource(R.string.set_pin_title)
                            }
                        } else {
                            if (isReset) {
                                stringResource(R.string.reset_pin_enter_confirm_title)
                            } else {
                                stringResource(R.string.confirm_pin_title)
                            }
                        },
                        color = colors.primaryTextColor,
                        fontSize = 26.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.height(10.dp))

                    Text(
                        text = stringResource(
                            if (it == 0) {
                                R.string.set_pin_message
                            } else {
                                R.string.confirm_pin_message
                            }
                        ),
                        color = colors.subtitle,
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 19.sp
                    )

                    Spacer(Modifier.height(10.dp))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(64.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Draws pinLength slots filled from the value that belongs to this page,
                        // pin on page 0 and confirmPin on page 1.
                        PinEntry(
                            modifier = Modifier
                                .fillMaxWidth(0.8f)
                                .height(20.dp),
                            digits = pinState.pinLength,
                            enteredCode =
                                if (it == 0) {
                                    pinState.pin
                                } else {
                                    pinState.confirmPin
                                }
                        )

                        // Invisible text field that receives the keyboard input for the PIN
                        TextField(
                            value = when (pagerState.currentPage) {
                                0 -> pinState.pin
                                else -> pinState.confirmPin
                            },
                            onValueChange = {
                                if (it.all { c -> c in '0'..'9' }) {
                                    if (it.length <= pinState.pinLength) {
                                        when (pagerState.currentPage) {
                                            0 -> viewModel.onEvent(PinSetupEvent.OnPinValueChanged(it))
                                            else -> viewModel.onEvent(
                                                PinSetupEvent.OnPinConfirmValueChanged(
                                                    it
                                                )
                                            )
                                        }
                                    }
                                }
                            },
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number
                            ),
                            modifier = Modifier
                                .focusRequester(requester)
                                .fillMaxSize()
                                .alpha(0f)
                                .onGloballyPositioned {
                                    // Requests focus on first placement, so the keyboard opens as
                                    // soon as the screen appears.
                                    if (!textFieldLoaded) {
                                        requester.requestFocus()
                                        textFieldLoaded = true
                                    }
                                }
                        )
                    }

                    // Shown only when the view model sets an error, directly under the dots.
                    pinState.pinError?.let {
                        Text(
                            text = it.asString(context),
                            color = colors.alertRed,
                            fontSize = 15.sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 19.sp
                        )
                    }

                    // Picks the variant from currentPage, not the page index, so both pages show
                    // the same variant at the same time. Page 0 shows the info banner and page 1
                    // shows the attempts warning if there is one.
                    if (pagerState.currentPage == 0) {
                        Spacer(Modifier.height(30.dp))

                        InfoBanner(
                            modifier = Modifier.fillMaxWidth(),
                            text =
                            stringResource(R.string.set_pin_info),
                            theme =
                            if (pinState.infoWarning) {
                                // infoWarning switches the same banner text to the warning style
                                // instead of adding a new message.
                                InfoBannerTheme.WARNING
                            } else {
                                InfoBannerTheme.INFO
                            }
                        )
                    } else {
                        pinState.attemptsWarning?.let {
                            Text(
                                text = it.asString(context),
                                color = colors.subtitle,
                                fontSize = 15.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 19.sp
                            )
                        }
                    }
                }
            }
        }

        // The label follows the visible page: submit on entry, confirm on confirmation.
        val nextText = stringResource(
            id = when (pagerState.currentPage) {
                0 -> R.string.submit
                else -> R.string.confirm
            }
        )

        PrimaryFormButton(
            text = nextText,
            onClick = {
                when (pagerState.currentPage) {
                    // Submitting a PIN shorter than pinLength is ignored. When the length matches,
                    // the view model decides what happens next through uiEvent, for example
                    // NavigateToPinConfirmation to move to page 1.
                    0 -> if (pinState.pin.length == pinState.pinLength) {
                        viewModel.onEvent(PinSetupEvent.OnSubmitPinValue)
                    }

                    1 -> if (pinState.pin.length == pinState.pinLength) {
                        viewModel.onEvent(PinSetupEvent.OnPinConfirmed)
                    }
                }
            },
            enabled = when (pagerState.currentPage) {
                // The button enables only when the current page's value is exactly pinLength
                // digits long, so a partly entered PIN cannot be submitted or confirmed.
                0 -> pinState.pin.length == pinState.pinLength
                else -> pinState.confirmPin.length == pinState.pinLength
            }
        )
    }
}

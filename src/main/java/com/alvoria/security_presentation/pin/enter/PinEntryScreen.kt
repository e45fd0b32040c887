/*
 * Renders the PIN unlock screen and connects it to PinEntryViewModel: the view model's state
 * supplies the entered PIN, its length, and any error, and typed digits go back as
 * OnPinValueChanged events. A hidden TextField over the PinEntry dots collects keyboard input and
 * takes focus on first layout, so the number keyboard opens at once. One-shot uiEvent emissions
 * are collected in a LaunchedEffect and turned into the caller's navigation callbacks. The type
 * argument chooses the title and subtitle text and whether the padlock image appears.
 */
package com.alvoria.security_presentation.pin.enter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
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
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.misc.PinEntry
import com.alvoria.core_ui.theme.localAlvoriaColors
import com.alvoria.core_ui.theme.primaryBlue100
import com.alvoria.security_presentation.R

@Composable
fun PinEntryScreen(
    viewModel: PinEntryViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    type: PinEntryType,
    onSuccess: () -> Unit,
    onFailed: () -> Unit,
    onNavigateUp: (() -> Unit)?,
    onResetPin: (Boolean) -> Unit,
    onResetPinWithSso: (Boolean) -> Unit,
) {
    val colors = localAlvoriaColors.current
    val context = LocalContext.current
    val state = viewModel.state
    // The FocusRequester and the textFieldLoaded flag are remembered so they persist across
    // recompositions; the flag limits the automatic focus request to a single attempt.
    val requester = remember { FocusRequester() }
    val textFieldLoaded = remember { mutableStateOf(false) }

    // The constant key starts the collector once when the screen enters composition, and
    // recomposition does not restart it. Each event calls exactly one callback; NavigateUp does
    // nothing when onNavigateUp is null.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is PinEntryUiEvent.Success -> onSuccess()
                is PinEntryUiEvent.NavigateUp -> onNavigateUp?.invoke()
                is PinEntryUiEvent.Failed -> onFailed()
                is PinEntryUiEvent.ResetPinWithPassword -> onResetPin(event.enforced)
                is PinEntryUiEvent.ResetPinWithSso -> onResetPinWithSso(event.enforced)
            }
        }
    }

    // imePadding shrinks the column while the keyboard is open, and the weighted inner column
    // re-centres its content in the space that remains.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding())
            .imePadding(), //keyboard
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The Back action exists only when onNavigateUp is given, so a screen without that
        // callback shows no back button.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = "",
            style = PageHeaderStyle.BASIC,
            action = onNavigateUp?.let { PageHeaderAction.Back(onClick = onNavigateUp) },
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 30.dp, end = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = when (type) {
                    PinEntryType.STANDARD -> stringResource(R.string.unlock_alvoria)
                    PinEntryType.SETTINGS -> stringResource(R.string.enter_security_pin_title)
                },
                color = colors.primaryTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(30.dp))
            Text(
                text = when (type) {
                    PinEntryType.STANDARD -> stringResource(R.string.enter_security_pin)
                    PinEntryType.SETTINGS -> stringResource(R.string.enter_security_pin_settings)
                },
                color = colors.subtitle,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp,
            )
            Spacer(Modifier.height(60.dp))
            // Only the STANDARD type shows the padlock and its 50 dp spacer, so the SETTINGS
            // layout is shorter.
            if (type == PinEntryType.STANDARD) {
                Image(
                    painter = painterResource(R.drawable.padlock),
                    contentDescription = null,
                    modifier = Modifier.size(80.dp),
                )
                Spacer(Modifier.height(50.dp))
            }

            val pin = state.pin

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The dots show progress as state.pin fills up to state.pinLength digits. They are
                // drawn before the TextField, so the transparent field sits on top and receives
                // the taps.
                PinEntry(
                    modifier = Modifier
                        .fillMaxWidth(fraction = 0.8f)
                        .height(20.dp),
                    digits = state.pinLength,
                    enteredCode = state.pin,
                )
                // Invisible field over the PIN dots that receives the keyboard input
                TextField(
                    value = pin,
                    onValueChange = {
                        if (it.all { c -> c in '0'..'9' }) {
                            // Text that fails the checks is dropped, and because the field's value
                            // always comes from state, the field keeps its old text. With
                            // pinLength 4, input "12a" fails the digit check, "12345" fails the
                            // length check, and "123" is forwarded.
                            if (it.length <= state.pinLength) {
                                viewModel.onEvent(PinEntryEvent.OnPinValueChanged(it))
                            }
                        }
                    },
                    modifier = Modifier
                        .focusRequester(requester)
                        .fillMaxSize()
                        .alpha(0f)
                        .onGloballyPositioned {
                            // Focus is requested here because the focusRequester modifier must be
                            // attached before the request, and layout comes after that. Setting
                            // the flag stops later layout passes from requesting focus again.
                            if (textFieldLoaded.value.not()) {
                                requester.requestFocus()
                                textFieldLoaded.value = true
                            }
                        },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                    ),
                )
            }

            // The error text appears only while state.pinError is non-null, and asString resolves
            // it with the current context.
            state.pinError?.let { error ->
                Text(
                    text = error.asString(context),
                    color = colors.alertRed,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 19.sp,
                )
            }

            Spacer(Modifier.height(10.dp))
            // A tap sends only OnResetPin to the view model. Any navigation that follows arrives
            // through the uiEvent collector as one of the reset events, which carry the enforced
            // flag to the callbacks.
            Text(
                text = stringResource(R.string.forgotten_pin),
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { viewModel.onEvent(PinEntryEvent.OnResetPin) }
                    .padding(5.dp),
                color = Color.primaryBlue100,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/*
 * Shows the two-factor code entry step. It renders a title, a line explaining where the code comes
 * from (a TOTP code, or one sent to a mobile number or email), an invisible numeric text field
 * layered over a code display, a remember-me checkbox and a Confirm button. Typed digits live in
 * local saveable `code` state and reach the view model only as events. The view model's `state`
 * drives the pin length, loading overlay, error alert and progress header. A separate event stream
 * reports successful verification, which the screen passes to onComplete.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.code

import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.model.onboarding.OnboardingSectionResult
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.CodeConfirmationField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.TextCheckbox
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun TwoFactorAuthCodeEntryScreen(
    viewModel: TwoFactorAuthCodeEntryViewModel,
    // USED ONBOARDING PROGRESS TO SETUP PROGRESS HEADER
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onComplete: (OnboardingSectionResult) -> Unit,
) {
    val state = viewModel.state
    val appColors = LocalAlvoriaColors.current
    // The context is used only to resolve the error alert's title and message texts at the bottom
    // of this function.
    val context = LocalContext.current
    val dimens = LocalDimens.current

    // `rememberSaveable` keeps the digits across configuration changes. The value starts empty, so
    // an empty string is a normal state that the input filter below must allow.
    var code by rememberSaveable{ mutableStateOf("") }

    // The requester and the `textFieldLoaded` flag work together so that focus is requested only
    // the first time the hidden field is laid out. The flag uses plain `remember`, so a recreated
    // screen requests focus again.
    val requester = remember { FocusRequester() }
    val textFieldLoaded = remember { mutableStateOf(false) }
    // When the keyboard is shown, the bottom inset padding is dropped because `imePadding` already
    // lifts the content above the keyboard.
    val keyboardVisible = isKeyboardVisible()
    val scrollState = rememberScrollState()

    // Because the key is a constant, collection starts once when the screen enters composition and
    // runs until it leaves. Every event other than VerifySuccess is ignored here.
    LaunchedEffect(true) {
        viewModel.verifyUiEvent.collect {
            when (it) {
                is TwoFactorAuthCodeEntryUiEvent.VerifySuccess -> {
                    onComplete(it.result)
                }

                else -> {}
            }
        }
    }

    // Keyed on the progress value, so the shared header is updated only when that value actually
    // changes, not on every recomposition.
    LaunchedEffect(state.onboardingProgress) {
        onboardingProgressState.updateProgress(state.onboardingProgress)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(appColors.pageBackground)
            .imePadding()
            .padding(
                bottom = if (keyboardVisible) 0.dp
                else paddingValues.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // non-onboarding header
        if (!state.isOnboarding) {
            // A back-navigable page header is shown only outside onboarding. In onboarding,
            // progress is reported through `onboardingProgressState` instead.
            PageHeader(
                topPadding = paddingValues.calculateTopPadding(),
                title = stringResource(R.string.confirm_verification_code),
                style = PageHeaderStyle.BASIC,
                action = PageHeaderAction.Back(
                    onClick = onNavigateUp
                ),
            )
        }
        // `weight(1f)` makes this section fill the height left over by the header and button,
        // which keeps the Confirm button at the bottom. `verticalScroll` lets the content scroll
        // when the keyboard shrinks that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(
                    30.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.confirm_verification_code),
                color = appColors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.W500,
                lineHeight = dimens.splashScreenTitleLineHeight
            )
            Spacer(
                modifier = Modifier.height(10.dp)
            )
            if (state.isTotp) {
                Text(
                    text = stringResource(R.string.enter_totp_code_title),
                    color = appColors.primaryTextColor,
                    fontSize = dimens.splashScreenMessageFontSize,
                    fontWeight = FontWeight.Normal
                )
            } else {
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = appColors.primaryTextColor,
                                fontSize = dimens.splashScreenMessageFontSize,
                                fontWeight = FontWeight.Normal
                            )
                        ) {
                            if (state.isMobile) {
                                append(stringResource(R.string.confirm_verification_info_mobile))
                            } else {
                                append(stringResource(R.string.confirm_verification_info_email))
                            }
                        }
                        withStyle(
                            style = SpanStyle(
                                color = appColors.primaryTextColor,
                                fontSize = dimens.splashScreenMessageFontSize,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            append(" " + state.obfuscatedValue + ".")
                        }
                    }
                )
            }
            Spacer(modifier = Modifier.height(30.dp))
            // Both children fill the same 54dp box. CodeConfirmationField draws the digits, while
            // the TextField on top is fully transparent and receives the taps and keyboard input.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                contentAlignment = Alignment.Center
            ) {
                CodeConfirmationField(
                    modifier = Modifier.fillMaxSize(),
                    code = code,
                )
                // Input is kept only if it parses as an Int or is blank, so deleting back to empty
                // still works. For example, "12a" is rejected and `code` stays as it was. Input is
                // also dropped once it is longer than `pinLength`: with a pin length of 6, a
                // seventh digit is ignored.
                TextField(value = code,
                    onValueChange = {
                        if (it.toIntOrNull() != null || it.isBlank()) {
                            if (it.length <= state.pinLength) {
                                code = it

                                // Entering the last character submits straight away; shorter
                                // codes are sent only through the Confirm button.
                                if (code.length == state.pinLength) {
                                    // Each time the length reaches `pinLength` a confirm event is
                                    // sent. Deleting one digit and typing it again therefore
                                    // submits again.
                                    viewModel.onEvent(TwoFactorAuthCodeEntryEvent.OnCodeConfirmed(code))
                                }
                            }
                        }
                    },
                    modifier = Modifier
                        .focusRequester(requester)
                        .fillMaxSize()
                        .alpha(0f)
                        .onGloballyPositioned {
                            // `onGloballyPositioned` runs on every layout pass. Without the flag,
                            // focus would be forced back to this field on every relayout.
                            if (textFieldLoaded.value.not()) {
                                requester.requestFocus()
                                textFieldLoaded.value = true
                            }
                        },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
            }
            Spacer(
                modifier = Modifier.height(20.dp)
            )
            // The checked state is owned by the view model. Toggling only sends an event, and the
            // box reflects `state.rememberUser` once the state changes.
            TextCheckbox(
                text = stringResource(id = R.string.remember_me_30_days),
                checked = state.rememberUser,
                onCheckedChange = {
                    viewModel.onEvent(TwoFactorAuthCodeEntryEvent.OnRememberUser(it))
                },
            )
        }

        // The button sends whatever `code` currently holds, including an empty or partial code.
        // Judging the length is left to the view model.
        PrimaryFormButton(
            text = stringResource(R.string.confirm),
                modifier = Modifier.padding(
                    start = 30.dp,
                    top = 10.dp,
                    end = 30.dp,
                    bottom = dimens.buttonMinimumBottomPadding
                ),
            onClick = {
                viewModel.onEvent(TwoFactorAuthCodeEntryEvent.OnCodeConfirmed(code))
            },
        )
    }

    // The loading screen is placed after the Column, so it is drawn on top of the form while
    // `isLoading` is true.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert is shown whenever `errorAlert` is non-null. Dismissing it only sends an event, so
    // the alert stays visible until the view model's state clears `errorAlert`.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(TwoFactorAuthCodeEntryEvent.OnDismissAlert)
            })
    }
}

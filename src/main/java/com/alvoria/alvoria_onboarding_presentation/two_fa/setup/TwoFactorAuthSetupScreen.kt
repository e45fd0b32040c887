/*
 * Renders the two-factor setup form, where the user picks phone or email, types a value and asks
 * for a code. The view model owns the chosen method, validation errors, loading flag and alerts.
 * The screen keeps the typed phone number and email in separate saveable local states, so
 * switching method keeps both, and it also forwards each keystroke to the view model. One-off
 * events from the view model's uiEvent flow drive navigation: registration calls onComplete with
 * the current method and its matching value, and an already-registered result calls
 * on2FASetupAlready. The loading screen, alerts and selection sheet are emitted after the main
 * Column, each only while its state asks for it.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.setup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.FormEntryListSelection
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.components.modal.SelectionList
import com.alvoria.core_ui.model.selection_list.SelectionListItem
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun TwoFactorAuthSetupScreen(
    viewModel: TwoFactorAuthSetupViewModel = hiltViewModel(),
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
    isOnboarding: Boolean,
    onNavigateUp: () -> Unit,
    onComplete: (Boolean, String) -> Unit,
    on2FASetupAlready: () -> Unit
) {
    // This local holds the value from the current composition only; the event collector below
    // reads viewModel.state afresh because its lambda is captured once and would otherwise keep
    // the first value.
    val state = viewModel.state
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val dimens = LocalDimens.current
    // Phone and email are held apart so toggling the method does not overwrite the other value;
    // rememberSaveable restores both after a configuration change.
    var phoneNumber by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    // The positional true is skipPartiallyExpanded, so the method sheet opens fully expanded
    // instead of stopping at a half-height state.
    val modalSelectionSheetState = rememberModalBottomSheetState(true)
    // Saveable, so an open method sheet is shown again after the screen is recreated.
    var isTypeSelectionShowing by rememberSaveable { mutableStateOf(false) }
    val keyboardVisible = isKeyboardVisible()

    // The constant key starts collection once, when the screen enters composition; recomposition
    // does not restart it, and collection is cancelled when the screen leaves.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect {
            when(it) {
                is TwoFactorAuthSetupUiEvent.OnRegistered -> {
                    // phoneNumber and email are state delegates and viewModel.state is read afresh,
                    // so this takes the method and the field as they are now, not as they were
                    // when collection started.
                    onComplete(viewModel.state.isMobile, if (viewModel.state.isMobile) phoneNumber else email)
                }
                is TwoFactorAuthSetupUiEvent.OnAlreadyRegistered -> {
                    on2FASetupAlready()
                }
            }
        }
    }

    // Keyed on the progress value, so the shared header is updated on first composition and then
    // only when the view model reports a different value.
    LaunchedEffect(state.onboardingProgress) {
        onboardingProgressState.updateProgress(state.onboardingProgress)
    }

    // Top inset is applied here only during onboarding, because outside it the PageHeader takes
    // the top inset itself; the bottom inset is dropped while the keyboard is up, since imePadding
    // already moves the content above it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .imePadding()
            .padding(
                top = if (isOnboarding) paddingValues.calculateTopPadding() else 0.dp,
                bottom = when(keyboardVisible) {
                    false -> paddingValues.calculateBottomPadding()
                    true -> 0.dp
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Outside onboarding the screen shows its own header, whose back action calls
        // onNavigateUp.
        if (!isOnboarding) {
            PageHeader(
                topPadding = paddingValues.calculateTopPadding(),
                style = PageHeaderStyle.BASIC,
                title = stringResource(id = R.string.setup_account_security),
                action = PageHeaderAction.Back {
                    onNavigateUp()
                }
            )
        }

        // weight(1f, true) gives this column all height left after the header and button, so the
        // send button stays at the bottom while the form scrolls when it overflows.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .verticalScroll(rememberScrollState())
                .padding(30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = stringResource(id = R.string.setup_account_security),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(id = R.string.setup_two_fa_info),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenMessageFontSize,
                fontWeight = FontWeight.Normal,
            )

            Spacer(Modifier.height(20.dp))

            // Shows the current method's label; a tap only opens the sheet, and the method itself
            // changes through the sheet's onSelect.
            FormEntryListSelection(
                value = when(state.isMobile) {
                    true -> stringResource(id = R.string.mobile_phone)
                    false -> stringResource(id = R.string.email_address)
                },
                onClick = {
                    isTypeSelectionShowing = true
                }
            )

            Spacer(Modifier.height(20.dp))

            // Only the field for the current method is composed, and both fields send the same
            // OnValueChanged event, so the view model can tell which method a value belongs to
            // only from its own isMobile flag.
            if (state.isMobile) {
                FormEntryTextField(
                    value = phoneNumber,
                    onValueChanged = {
                        phoneNumber = it
                        viewModel.onEvent(TwoFactorAuthSetupEvent.OnValueChanged(it))
                    },
                    placeholder = stringResource(id = R.string.two_fa_setup_mobile_placeholder),
                    keyboardType = KeyboardType.Number,
                    capitalization = KeyboardCapitalization.None,
                    errors = state.validationErrors
                )
            } else {
                FormEntryTextField(
                    value = email,
                    onValueChanged = {
                        email = it
                        viewModel.onEvent(TwoFactorAuthSetupEvent.OnValueChanged(it))
                    },
                    placeholder = stringResource(id = R.string.two_fa_setup_email_placeholder),
                    keyboardType = KeyboardType.Email,
                    capitalization = KeyboardCapitalization.None,
                    errors = state.validationErrors
                )
            }

        }

        // The code request carries the value of the chosen method: with isMobile true and
        // phoneNumber "0712", the email text is ignored entirely.
        PrimaryFormButton(
            text = stringResource(id = R.string.send_code),
            modifier = Modifier.padding(
                start = 30.dp,
                top = 30.dp,
                bottom = dimens.buttonMinimumBottomPadding,
                end = 30.dp
            ),
            onClick = {
                viewModel.onEvent(
                    TwoFactorAuthSetupEvent.OnSendCodePressed(if (state.isMobile) phoneNumber else email)
                )
            }
        )

    }

    // The loading screen is composed for as long as the view model's isLoading flag is true.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Both the error alert and the already-registered prompt are dismissed with the same
    // OnDismissAlert event.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(TwoFactorAuthSetupEvent.OnDismissAlert)
            }
        )
    }

    // The prompt's buttons come straight from the alert state's actions, so what they do is
    // decided by the view model.
    state.alreadyRegisteredAlert?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
            onDismiss = {
                viewModel.onEvent(TwoFactorAuthSetupEvent.OnDismissAlert)
            }
        )
    }

    // Dismissing the sheet by swipe or outside tap only hides it and leaves the method unchanged.
    if (isTypeSelectionShowing) {
        ModalBottomSheet(
            onDismissRequest = { isTypeSelectionShowing = false },
            sheetState = modalSelectionSheetState,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            // Tags link the rows to the method: 0 is mobile and 1 is email, selectedTag maps
            // isMobile back to them, and onSelect sends it == 0, so picking tag 1 sends false and
            // switches to email.
            SelectionList(
                "",
                items = listOf(
                    SelectionListItem(null, stringResource(id = R.string.mobile_phone), 0),
                    SelectionListItem(null, stringResource(id = R.string.email_address), 1),
                ),
                selectedTag = when(state.isMobile) {
                    true -> 0
                    false -> 1
                },
                onSelect = {
                    isTypeSelectionShowing = false
                    viewModel.onEvent(TwoFactorAuthSetupEvent.OnMethodChanged(it == 0))
                }
            )
        }
    }

}

/*
 * Renders the email step shared by login and sign-up, keeping the typed address in local Compose
 * state and forwarding each edit and the continue tap to the view model as events. Navigation
 * flows back the other way: a one-time effect reports the screen view, then collects the view
 * model's UI events and maps each one to a continue callback. View model state drives input gating
 * while loading, field errors, autocomplete suggestions and the shared progress header. The
 * isLogin flag switches the back header, title, info banner and top padding.
 */
package com.alvoria.alvoria_onboarding_presentation.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.form.AutoCompleteFormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.launch_effects.ScreenResumeLaunchedEffect
import com.alvoria.core_ui.components.misc.InfoBanner
import com.alvoria.core_ui.components.misc.InfoBannerTheme
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun EmailFormScreen(
    viewModel: EmailFormViewModel = hiltViewModel(),
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
    isLogin: Boolean,
    onContinueWithNhs: (email: String) -> Unit,
    onContinueWithPassword: (email: String) -> Unit,
    onContinueWithSwitch: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    val state = viewModel.getState()

    val focusManager = LocalFocusManager.current
    // Held with remember rather than rememberSaveable, so the text does not survive a
    // configuration change; the view model only learns the value through the OnEmailChanged events
    // below.
    var email by remember { mutableStateOf("") }
    val keyboardVisible = isKeyboardVisible()

    // Keyed on a constant, so it runs once while the screen stays in composition. The tracking
    // event is sent before collect, which suspends until the effect is cancelled when the screen
    // leaves composition.
    LaunchedEffect(true) {
        viewModel.onEvent(EmailFormEvent.OnTrackScreenViewed(isLogin = isLogin))
        viewModel.uiEvent.collect {
            when (it) {
                is EmailFormUiEvent.OnContinueWithNhs -> onContinueWithNhs(it.email)
                is EmailFormUiEvent.OnContinueWithPassword -> onContinueWithPassword(it.email)
                is EmailFormUiEvent.OnContinueWithSwitch -> onContinueWithSwitch()
            }
        }
    }

    // Re-sends the current field text when the screen resumes, for example after returning from a
    // later step, so the view model's validation and state match what the field shows.
    ScreenResumeLaunchedEffect {
        viewModel.onEvent(EmailFormEvent.OnEmailChanged(email))
    }

    // updates onboarding progress when updated by the viewmodel state
    LaunchedEffect(state.onboardingProgress) {
        onboardingProgressState.updateProgress(state.onboardingProgress)
    }

    // In login mode the top padding is zero because the PageHeader below applies the top inset
    // itself. The bottom inset is dropped while the keyboard is open, because imePadding already
    // lifts the content above it; keeping both would leave an extra gap under the button.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colors.pageBackground)
                .imePadding()
                .padding(
                    top = if (isLogin) 0.dp else paddingValues.calculateTopPadding(),
                    bottom = if (keyboardVisible) 0.dp else paddingValues.calculateBottomPadding(),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (isLogin) {
            PageHeader(
                title = "",
                topPadding = paddingValues.calculateTopPadding(),
                action = PageHeaderAction.Back(onClick = onNavigateUp),
                style = PageHeaderStyle.BASIC,
            )
        }
        // Weight 1f gives this column all the height the header and button do not use, so the
        // button stays at the bottom and the title and field are centred in the remaining space.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(if (isLogin) R.string.login else R.string.create_your_account),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )
            Spacer(Modifier.height(15.dp))
            AutoCompleteFormEntryTextField(
                adapter = state.emailAutoCompleteAdapter,
                value = email,
                placeholder = stringResource(R.string.email_address),
                onValueChanged = { newValue: String, isFinished: Boolean ->
                    if (!state.isLoading) {
                        // While state.isLoading is true, input is dropped entirely, so neither the
                        // local text nor the view model changes during a pending request.
                        email = newValue
                        viewModel.onEvent(EmailFormEvent.OnEmailChanged(newValue))
                        if (isFinished) {
                            // Clearing focus with force = true dismisses the keyboard once the
                            // field reports the entry as finished, for example after a suggestion
                            // is picked.
                            focusManager.clearFocus(force = true)
                        }
                    }
                },
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
                capitalization = KeyboardCapitalization.None,
                errors = state.emailErrors,
            )
            if (isLogin.not()) {
                Spacer(Modifier.height(24.dp))
                InfoBanner(
                    text = stringResource(R.string.create_account_info),
                    theme = InfoBannerTheme.ALVORIA,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        // Sends the locally held email, not the view model's copy, together with isLogin; the view
        // model decides which UI event to emit, and the collector above turns that event into
        // navigation. The button itself is not disabled while loading.
        PrimaryFormButton(
            text = stringResource(R.string.continue_txt),
            modifier =
                Modifier.padding(
                    start = 30.dp,
                    end = 30.dp,
                    bottom = dimens.buttonMinimumBottomPadding,
                ),
            onClick = { viewModel.onEvent(EmailFormEvent.OnContinue(email, isLogin = isLogin)) },
        )
    }
}

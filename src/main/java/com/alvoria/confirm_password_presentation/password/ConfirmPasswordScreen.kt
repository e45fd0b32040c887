/*
 * Shows a password confirmation form and hands the typed password to the caller once the view
 * model reports success. The password text lives only in local composable state. It is sent to the
 * view model with OnConfirmPassword, and when a UIEvent.Success later arrives on model.uiEvent,
 * the current value is passed to onSuccess. View model state drives the field's errors, the
 * loading screen, the error alert and the forgot-password prompt, all of which are emitted after
 * the main column. User actions go back to the view model as ConfirmPasswordEvent values through
 * model.onEvent.
 */
package com.alvoria.confirm_password_presentation.password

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.confirm_password_presentation.R
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.PrimaryBlue100

/**
 * The model parameter has a default and sits before required parameters, so callers pass the
 * remaining arguments by name. Only onNavigateUp is optional; when it is null there is no back
 * action and NavigateUp events are ignored.
 */
@Composable
fun ConfirmPasswordScreen(
    model: ConfirmPasswordViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    message: UIText,
    onForgotPassword: () -> Unit,
    onSuccess: (String) -> Unit, // receives the entered password
    onNavigateUp: (() -> Unit)? = null
) {
    val state = model.state
    val context = LocalContext.current
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val colors = LocalAlvoriaColors.current

    // The password is held with remember, not in the view model, so it resets whenever this
    // composable leaves composition or its host is recreated.
    var password by remember { mutableStateOf("") }

    // A constant key starts the collection once, and recomposition does not restart it. Reading
    // password inside the lambda goes through the delegated MutableState, so each event sees the
    // latest typed value rather than the value at launch.
    LaunchedEffect(true) {
        model.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    // The password forwarded here is whatever the field holds when Success is
                    // received, not necessarily what was submitted if the user edited it
                    // meanwhile.
                    onSuccess(password)
                }
                is UIEvent.NavigateUp -> {
                    onNavigateUp?.invoke()
                }
                else -> {}
            }
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding())
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The right action only sends OnForgotPasswordPressed; onForgotPassword itself is called
        // solely from the prompt's continue action below.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = "",
            style = PageHeaderStyle.BASIC,
            action = onNavigateUp?.let { PageHeaderAction.Back(onClick = it) },
            rightAction = PageHeaderAction.Text(
                text = stringResource(id = R.string.forgot_password),
                color = PrimaryBlue100,
                onClick = { model.onEvent(ConfirmPasswordEvent.OnForgotPasswordPressed) }
            )
        )

        // weight(1f) lets this column take all height left under the header, so Arrangement.Center
        // centres the form in that remaining space.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = spacing.formSidePadding, end = spacing.formSidePadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.confirm_your_password),
                color = colors.title,
                fontSize = dimens.formTitleTextSize,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(spacing.formEntrySpacing))

            Text(
                text = message.asString(context),
                color = colors.subtitle,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(spacing.formEntrySpacing))

            FormEntryTextField(
                modifier = Modifier.fillMaxWidth(),
                value = password,
                placeholder = stringResource(id = R.string.password),
                onValueChanged = { password = it },
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Go,
                errors = state.passwordErrors ?: emptyList()
            )

            // The button is never disabled, so an empty password is still submitted; any rejection
            // comes back through state.passwordErrors or state.errorAlert. The context is passed
            // along with the event.
            PrimaryFormButton(
                text = stringResource(id = com.alvoria.core_ui.R.string.continue_btn),
                enabled = true,
                onClick = { model.onEvent(ConfirmPasswordEvent.OnConfirmPassword(password, context)) }
            )
        }
    }

    // Emitted after the form, so it is composed whenever isLoading is true, regardless of other
    // state.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert exists only while errorAlert is non-null. Its title and message are resolved
    // through the current context.
    state.errorAlert?.let { errorWrapper ->
        ErrorAlert(
            title = errorWrapper.title.asString(context),
            message = errorWrapper.message.asString(context),
            onDismiss = { model.onEvent(ConfirmPasswordEvent.OnDismissErrorAlert) }
        )
    }

    // Cancel, continue and outside dismissal all send OnDismissErrorAlert. Only continue also
    // calls onForgotPassword, after sending that event.
    if (state.showForgotPasswordPrompt) {
        Prompt(
            title = stringResource(id = R.string.confirm_password_forgot_prompt_title),
            message = stringResource(id = R.string.confirm_password_forgot_prompt_message),
            actions = listOf(
                PromptAction(
                    title = UIText.StringResource(com.alvoria.core_ui.R.string.cancel),
                    action = { model.onEvent(ConfirmPasswordEvent.OnDismissErrorAlert) },
                    type = PromptActionType.STANDARD
                ),
                PromptAction(
                    title = UIText.StringResource(com.alvoria.core_ui.R.string.continue_btn),
                    action = {
                        model.onEvent(ConfirmPasswordEvent.OnDismissErrorAlert)
                        onForgotPassword()
                    },
                    type = PromptActionType.STANDARD
                )
            ),
            onDismiss = { model.onEvent(ConfirmPasswordEvent.OnDismissErrorAlert) }
        )
    }
}

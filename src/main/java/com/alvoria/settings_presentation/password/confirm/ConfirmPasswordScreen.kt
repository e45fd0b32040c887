/*
 * Shows a screen that asks the user to re-enter their password before they continue. The typed
 * password lives only in local remembered state; the continue button sends it, with the context,
 * to the view model as a confirm event. The view model's state drives the subtitle message, the
 * field errors, the loading overlay, the error alert and the forgot-password prompt. One-off UI
 * events collected from the view model trigger the success or navigate-up callbacks. The back icon
 * and the forgot link only send events, and the forgot-password callback is reached only through
 * the prompt's continue action.
 */
package com.alvoria.settings_presentation.password.confirm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.settings_presentation.R

@Composable
fun ConfirmPasswordScreen(
    viewModel: ConfirmPasswordViewModel,
    onForgotPassword: () -> Unit,
    onSuccess: (String) -> Unit,
    onNavigateUp: () -> Unit,
) {
    //observers
    val state = viewModel.getState()
    // The context is used to resolve UIText values and is also passed along inside the confirm
    // event.
    val context = LocalContext.current

    // private state
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val colors = LocalAlvoriaColors.current
    // Held with remember, not rememberSaveable, so the typed text is kept across recompositions
    // but not across activity recreation.
    var passwordState by remember { mutableStateOf("") }

    // The key is a constant, so the collector starts once when the screen enters composition and
    // runs until it leaves.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    // The delegated state is read when the event arrives, so text typed after
                    // tapping continue is what gets passed on, not necessarily the value that was
                    // sent for checking.
                    onSuccess(passwordState)
                }

                is UIEvent.NavigateUp -> {
                    onNavigateUp()
                }

                else -> {}
            }
        }
    }

    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        // Four references are used: two top-corner controls, the centred form and the bottom
        // button.
        val (
            form,
            button,
            backIcon,
            forgotLink,
        ) = createRefs()

        Icon(
            painter = painterResource(com.alvoria.core_ui.R.drawable.chevron_left),
            contentDescription = "",
            modifier =
                Modifier
                    .constrainAs(backIcon) {
                        // The icon takes a fixed 50dp square; padding comes after clickable, so
                        // the whole 50dp stays tappable while the drawn icon shrinks to 26dp (50
                        // minus 2×12).
                        start.linkTo(parent.start, margin = 10.dp)
                        top.linkTo(parent.top, margin = 10.dp)
                        width = Dimension.value(50.dp)
                        height = Dimension.value(50.dp)
                    }.clickable {
                        viewModel.onEvent(ConfirmPasswordEvent.OnBackPressed)
                    }.padding(12.dp),
            tint = Color.Unspecified,
        )

        Text(
            text = stringResource(id = com.alvoria.onboarding_presentation.R.string.forgot_password),
            modifier =
                Modifier
                    .constrainAs(forgotLink) {
                        end.linkTo(parent.end, margin = 10.dp)
                        top.linkTo(parent.top, margin = 10.dp)
                        // The fixed 50dp height matches the back icon, and wrapContentHeight then
                        // centres the text vertically within that row.
                        height = Dimension.value(50.dp)
                    }.wrapContentHeight(align = Alignment.CenterVertically)
                    .clip(RoundedCornerShape(25.dp))
                    .clickable {
                        // Only the event is sent here; whether the prompt appears depends on the
                        // state flag the view model sets.
                        viewModel.onEvent(ConfirmPasswordEvent.OnForgotPasswordPressed)
                    }.padding(horizontal = 5.dp),
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
        )

        // password form
        Column(
            modifier =
                Modifier
                    .constrainAs(form) {
                        // With both top and bottom linked and no bias set, the column is centred
                        // in the space above the button, while its children stack from the top.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(button.top)
                    }.fillMaxWidth()
                    .padding(horizontal = spacing.formSidePadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = com.alvoria.settings_domain.R.string.confirm_your_password),
                color = colors.title,
                fontSize = dimens.formTitleTextSize,
                fontWeight = FontWeight.SemiBold,
            )

            Spacer(Modifier.height(spacing.formEntrySpacing))

            // The subtitle text comes from view model state rather than a fixed resource.
            Text(
                text = state.message.asString(context),
                color = colors.subtitle,
                fontSize = 14.sp,
            )

            Spacer(Modifier.height(spacing.formEntrySpacing))

            FormEntryTextField(
                modifier = Modifier.fillMaxWidth(),
                value = passwordState,
                placeholder = stringResource(id = R.string.password),
                onValueChanged = { passwordState = it },
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Go,
                errors = state.passwordErrors ?: listOf(),
            )
        }

        PrimaryFormButton(
            stringResource(com.alvoria.core_ui.R.string.continue_btn),
            modifier =
                Modifier
                    .constrainAs(button) {
                        // The button is pinned to the bottom, and the form's bottom constraint
                        // depends on this position.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }.padding(
                        start = spacing.formSidePadding,
                        end = spacing.formSidePadding,
                        bottom = spacing.formBottomPadding,
                    ),
            onClick = { viewModel.onEvent(ConfirmPasswordEvent.OnConfirmPassword(passwordState, context)) },
        )

        // Declared after the other children, so the overlay is composed above them while loading.
        if (state.isLoading) {
            LoadingScreen()
        }
    }

    // The alert is placed outside the layout and is shown whenever state holds one; dismissing it
    // sends the dismiss event.
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
        ) {
            viewModel.onEvent(ConfirmPasswordEvent.OnDismissErrorAlert)
        }
    }

    // Cancel, continue and outside dismissal all send the same dismiss event.
    if (state.showForgotPasswordPrompt) {
        // The continue action sends the dismiss event before calling onForgotPassword, so the flag
        // is cleared first.
        Prompt(
            title = stringResource(com.alvoria.settings_domain.R.string.confirm_password_forgot_prompt_title),
            message = stringResource(com.alvoria.settings_domain.R.string.confirm_password_forgot_prompt_message),
            actions =
                listOf(
                    PromptAction(
                        title = UIText.StringResource(com.alvoria.core_ui.R.string.cancel),
                        action = {
                            viewModel.onEvent(ConfirmPasswordEvent.OnDismissErrorAlert)
                        },
                        type = PromptActionType.STANDARD,
                    ),
                    PromptAction(
                        title = UIText.StringResource(com.alvoria.core_ui.R.string.continue_btn),
                        action = {
                            viewModel.onEvent(ConfirmPasswordEvent.OnDismissErrorAlert)
                            onForgotPassword()
                        },
                        type = PromptActionType.STANDARD,
                    ),
                ),
            onDismiss = { viewModel.onEvent(ConfirmPasswordEvent.OnDismissErrorAlert) },
        )
    }
}

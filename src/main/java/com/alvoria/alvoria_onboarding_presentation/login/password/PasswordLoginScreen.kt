/*
 * Renders the password step of onboarding, where a user either logs in or continues with an
 * existing account, driven by PasswordLoginViewModel's state and two event flows. Email and
 * password are held as local Compose state, and each edit or button press goes to the view model
 * as a PasswordLoginEvent. One-shot events from the view model are collected once and turned into
 * calls to the navigation lambdas the caller passes in. state.feature.isAuth() decides whether the
 * screen behaves as a login or a continue step, which sets the header title, the button label and
 * the event the button sends. Loading, alerts and prompts are emitted after the main layout
 * whenever their state fields are set.
 */
package com.alvoria.alvoria_onboarding_presentation.login.password

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.AutoCompleteFormEntryTextField
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * Every navigation lambda is called only from a collected view model event or from dismissing an
 * alert. snackbarHostState is used only for the success message after login.
 */
@Suppress("LongParameterList")
@Composable
fun PasswordLoginScreen(
    viewModel: PasswordLoginViewModel,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onSuccess: () -> Unit,
    onVerifyTwoFA: () -> Unit,
    onSetupTwoFA: () -> Unit,
    onSelectOrganisation: () -> Unit,
    onConfirmAccount: (password: String) -> Unit,
    onContinueWithNhs: () -> Unit,
    onSignUp: () -> Unit,
    onResetPassword: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val alvoriaColors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val dimens = LocalDimens.current
    val focusManager = LocalFocusManager.current

    val state = viewModel.state

    // The password is never stored in view model state. It goes to the view model only inside the
    // button's events or onConfirmAccount, and it is reset by ClearPassword. Plain remember does
    // not survive activity recreation, so the field comes back empty after it.
    var password by remember { mutableStateOf("") }
    // state.email seeds the field only once, because remember has no key. Later changes to
    // state.email do not reach the field, while every edit is mirrored back through
    // OnEmailChanged.
    var email by remember { mutableStateOf(state.email) }

    val keyboardVisible = isKeyboardVisible()

    // The constant key starts this collector once when the screen enters composition and keeps it
    // running across recompositions until the screen leaves.
    LaunchedEffect(true) {
        viewModel.loginUiEvent.collect {
            when (it) {
                is PasswordLoginUiEvent.LoginSuccess -> {
                    onSuccess.invoke()
                    // showSnackbar suspends until the snackbar is dismissed or times out. Calling
                    // onSuccess first means navigation is not held back by the message.
                    snackbarHostState.showSnackbar(context.getString(R.string.success))
                }

                is PasswordLoginUiEvent.LoginSuccessSelectOrganisation -> {
                    onSelectOrganisation.invoke()
                }

                is PasswordLoginUiEvent.LoginSuccessConfirmEmail -> {
                    // The delegated state is read when the event arrives, so the latest typed
                    // password is passed on, not the value from when the effect started.
                    onConfirmAccount.invoke(password)
                }

                is PasswordLoginUiEvent.LoginSuccessSetupTwoFA -> {
                    onSetupTwoFA.invoke()
                }

                is PasswordLoginUiEvent.LoginSuccessVerifyTwoFA -> {
                    onVerifyTwoFA.invoke()
                }

                is PasswordLoginUiEvent.ResetPassword -> {
                    onResetPassword.invoke()
                }

                is PasswordLoginUiEvent.ClearPassword -> {
                    // Only the password is cleared, and the email field keeps its text.
                    password = ""
                }
            }
        }
    }

    // This is a separate collector for the shared UIEvent stream. Any variant other than
    // NavigateUp and OpenUrl is ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.NavigateUp -> {
                    onNavigateUp.invoke()
                }

                is UIEvent.OpenUrl -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(it.url)
                    // If no installed app can handle the URL, the ActivityNotFoundException is
                    // swallowed and nothing visible happens.
                    try {
                        context.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                    }
                }

                else -> {}
            }
        }
    }

    // imePadding already lifts the content above the keyboard. While the keyboard is visible, the
    // caller's bottom padding is dropped so the space is not counted twice. For example, with the
    // keyboard shown the bottom padding is 0.dp, and when it is hidden the padding equals
    // paddingValues' bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(alvoriaColors.pageBackground)
            .imePadding()
            .padding(
                bottom = if (keyboardVisible) {
                    0.dp
                } else {
                    paddingValues.calculateBottomPadding()
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header shows no title in the auth flow and shows the confirm-email text otherwise.
        val headerTitle = if (!state.feature.isAuth()) stringResource(id = R.string.confirm_your_email) else ""
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = headerTitle,
            style = PageHeaderStyle.BASIC,
            action = PageHeaderAction.Back {
                // Back is routed through the view model rather than calling onNavigateUp directly.
                // The screen navigates up only when uiEvent emits NavigateUp.
                viewModel.onEvent(PasswordLoginEvent.OnBackPressed)
            },
        )
        // weight(1f) gives this scrolling column all the height between the header and the button,
        // so the button stays pinned below it. Fields are centred when re-authenticating and
        // pushed down toward the button otherwise.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 30.dp),
            verticalArrangement = if (state.isReAuth) {
                Arrangement.Center
            } else {
                Arrangement.Bottom
            },
        ) {
            if (state.displayLogo) {
                Image(
                    painter = painterResource(id = com.alvoria.core_ui.R.drawable.alvoria_logo),
                    contentDescription = "",
                    modifier = Modifier.height(40.dp),
                )
                Spacer(modifier = Modifier.height(15.dp))
            }
            Text(
                text = state.title.asString(context),
                color = alvoriaColors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )

            Spacer(modifier = Modifier.height(15.dp))

            // When the field reports moveToNext as true, focus moves to the next focusable
            // element, which is the password field.
            AutoCompleteFormEntryTextField(
                adapter = state.emailAutoCompleteAdapter,
                value = email,
                placeholder = stringResource(id = R.string.email_address),
                onValueChanged = { input, moveToNext ->
                    email = input
                    viewModel.onEvent(PasswordLoginEvent.OnEmailChanged(input))
                    if (moveToNext) {
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                },
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
                capitalization = KeyboardCapitalization.None,
                errors = state.emailErrors,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Password edits send no event, so state.passwordErrors changes only when the view
            // model acts on a button press.
            FormEntryTextField(
                modifier = Modifier.fillMaxWidth(),
                value = password,
                onValueChanged = {
                    password = it
                },
                placeholder = stringResource(id = R.string.password),
                keyboardType = KeyboardType.Password,
                errors = state.passwordErrors,
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = stringResource(R.string.forgot_password),
                    modifier = Modifier
                        .clickable {
                            // The view model decides what happens next. A ResetPassword event then
                            // calls onResetPassword.
                            viewModel.onEvent(PasswordLoginEvent.OnForgotPasswordClicked)
                        }
                        .padding(10.dp),
                    color = Color(0xFF646464),
                    fontSize = 15.sp,
                    textAlign = TextAlign.End,
                )
            }
        }
        // The button sits outside the scrolling column, so it stays visible however far the form
        // is scrolled.
        PrimaryFormButton(
            text = stringResource(
                id = if (state.feature.isAuth()) {
                    R.string.login
                } else {
                    R.string.continue_txt
                },
            ),
            modifier = Modifier.padding(
                start = 30.dp,
                top = 30.dp,
                end = 30.dp,
                bottom = dimens.buttonMinimumBottomPadding,
            ),
            onClick = {
                if (state.feature.isAuth()) {
                    // Login sends the locally held email together with the password and context.
                    viewModel.onEvent(
                        PasswordLoginEvent.OnLoginPressed(
                            email = email,
                            password = password,
                            context = context,
                        ),
                    )
                } else {
                    // Continue sends only the password and context, so the email field's current
                    // text is not part of this event.
                    viewModel.onEvent(
                        PasswordLoginEvent.OnContinuePressed(
                            password = password,
                            context = context,
                        ),
                    )
                }
            },
        )
    }
    // The overlays below are independent. More than one can appear at once if the state sets them
    // together.
    if (state.isLoading) {
        LoadingScreen()
    }

    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(PasswordLoginEvent.OnDismissErrorAlert) },
        )
    }

    // Dismissing a prompt reuses the same dismiss event as the error alert.
    state.prompt?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
            onDismiss = { viewModel.onEvent(PasswordLoginEvent.OnDismissErrorAlert) },
        )
    }

    // Dismissing this alert calls onContinueWithNhs directly, bypassing the view model, so closing
    // the error is itself the navigation.
    state.loginWithNhsError?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = onContinueWithNhs,
        )
    }

    // As with the NHS error, dismissing this alert goes straight to onSignUp.
    state.signUpError?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = onSignUp,
        )
    }
}

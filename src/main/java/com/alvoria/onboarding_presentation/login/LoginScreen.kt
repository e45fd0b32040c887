/*
 * Draws the login form and connects it to LoginViewModel, which owns validation, login and
 * navigation decisions. The typed email and password are held locally in composition and are
 * handed to the view model only when the login button is pressed. User actions go out as
 * LoginEvent values through viewModel.onEvent, and one-shot results come back as UIEvent values
 * collected from viewModel.uiEvent. The loading screen and alerts are drawn after the main column,
 * so they appear on top of the form whenever the matching state field is set.
 */
package com.alvoria.onboarding_presentation.login

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.PaddingValues
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.onboarding_presentation.R

/**
 * Every navigation outcome is delivered through the three callbacks, and paddingValues carries the
 * scaffold insets used for the header top and the page bottom.
 */
@Composable
public fun LoginScreen(
        snackbarHostState: SnackbarHostState,
        viewModel: LoginViewModel = hiltViewModel(),
        paddingValues: PaddingValues,
        onSuccess: () -> Unit,
        onNavigateUp: () -> Unit,
        onNavigate: (UIEvent.Navigate) -> Unit
) {
    val dimens = LocalDimens.current
    val padding = LocalSpacing.current
    val colors = LocalAlvoriaColors.current
    val state = viewModel.state
    val context = LocalContext.current

    // The remember call has no key, so the field is seeded from state.previousUserEmail only on
    // first composition; later changes to that state value do not overwrite what the user typed.
    var emailAddress by remember { mutableStateOf(value = state.previousUserEmail) }
    // The password starts empty on every fresh composition.
    var password by remember { mutableStateOf(value = "") }

    val keyboardShown = isKeyboardVisible()

    // Keying on the constant true starts collection once when the screen enters composition and
    // keeps it running across recompositions until the screen leaves.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    // The callback runs before showSnackbar because showSnackbar suspends until
                    // the snackbar is dismissed, and calling it first keeps that wait from
                    // delaying the success handling.
                    onSuccess()
                    snackbarHostState.showSnackbar(message = "Success")
                }
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.ShowSnackbar -> {
                    // Because showSnackbar suspends, later events in the flow are not handled
                    // until this snackbar is gone.
                    snackbarHostState.showSnackbar(message = event.message.asString(context))
                }
                is UIEvent.OpenUrl -> {
                    // The URL is opened in whatever external app handles ACTION_VIEW.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(event.url)
                    // If no app can open the URL, the exception is swallowed and nothing is shown
                    // to the user.
                    try {
                        context.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                    }
                }
                else -> {}
            }
        }
    }

    // imePadding comes before the bottom padding, so with the keyboard up the IME inset alone
    // lifts the content.
    Column(
            modifier = Modifier
                    .fillMaxSize()
                    .background(colors.pageBackground)
                    .imePadding()
                    // When the keyboard is visible, we want there to be no bottom padding at all
                    .padding(bottom = if (keyboardShown) 0.dp else paddingValues.calculateBottomPadding())
    ) {
        // Back goes through the view model as OnBackPressed instead of calling onNavigateUp
        // directly; any resulting navigation arrives later as a UIEvent.
        PageHeader(
                topPadding = paddingValues.calculateTopPadding(),
                title = "",
                style = PageHeaderStyle.BASIC,
                action = PageHeaderAction.Back { viewModel.onEvent(event = LoginEvent.OnBackPressed) }
        )

        // The weight makes this column take all height between the header and the login button,
        // and Center arrangement keeps the form vertically centred in that space.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f, fill = true)
                        .padding(
                                start = padding.formSidePadding,
                                end = padding.formSidePadding
                        ),
                verticalArrangement = Arrangement.Center
        ) {
            Text(
                    text = stringResource(id = R.string.login),
                    color = colors.title,
                    fontSize = dimens.formTitleTextSize,
                    fontWeight = FontWeight.SemiBold
            )

            Spacer(modifier = Modifier.height(height = padding.formTitleBottomPadding))

            // Validation errors shown under the field come from the view model state, not from
            // local checks.
            FormEntryTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = emailAddress,
                    placeholder = stringResource(id = R.string.email_address),
                    onValueChanged = { emailAddress = it },
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Next,
                    capitalization = KeyboardCapitalization.None,
                    errors = state.emailErrors
            )

            Spacer(modifier = Modifier.height(height = padding.formEntrySpacing))

            // The Password keyboard type is passed through to FormEntryTextField, and its errors
            // come from state.passwordErrors.
            FormEntryTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = password,
                    placeholder = stringResource(id = R.string.password),
                    onValueChanged = { password = it },
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Go,
                    errors = state.passwordErrors
            )

            Spacer(modifier = Modifier.height(height = 10.dp))

            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
            ) {
                // clip comes before clickable so the press ripple gets the rounded shape, and
                // padding comes after clickable so the 5 dp sides are inside the touch area.
                Text(
                        modifier = Modifier
                                .wrapContentHeight(align = Alignment.CenterVertically)
                                .clip(shape = RoundedCornerShape(25.dp))
                                .clickable { viewModel.onEvent(event = LoginEvent.OnForgotPassword) }
                                .padding(
                                        start = 5.dp,
                                        end = 5.dp
                                ),
                        text = stringResource(id = R.string.forgot_password),
                        color = colors.primaryTextColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                )
            }

        }

        // The button passes the current local email and password plus the context to the view
        // model in a single OnLoginClick event.
        PrimaryFormButton(
                text = stringResource(id = R.string.login),
                modifier = Modifier
                        .padding(
                                start = padding.formSidePadding,
                                end = padding.formSidePadding,
                                bottom = dimens.buttonMinimumBottomPadding
                        ),
                onClick = {
                    viewModel.onEvent(
                            event = LoginEvent.OnLoginClick(emailAddress, password, context)
                    )
                }
        )
    }

    // Declared after the column, so the loading screen is drawn on top of the form while a login
    // is in progress.
    if (state.isLoggingIn) {
        LoadingScreen()
    }

    // The alert stays visible for as long as state.errorAlert is non-null; dismissing sends
    // OnDismissErrorAlert to the view model.
    state.errorAlert?.let {
        ErrorAlert(
                title = it.title.asString(context),
                message = it.message.asString(context),
                onDismiss = { viewModel.onEvent(event = LoginEvent.OnDismissErrorAlert) }
        )
    }

    // This prompt forwards the alert's own actions and uses the same OnDismissErrorAlert event as
    // the error alert when dismissed.
    state.expiredEmailAlert?.let {
        Prompt(
                title = it.title.asString(context),
                message = it.message.asString(context),
                actions = it.actions,
                onDismiss = { viewModel.onEvent(event = LoginEvent.OnDismissErrorAlert) }
        )
    }
}

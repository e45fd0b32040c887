/*
 * Renders the sign-up credentials form and passes user input to SignUpViewModel, then reacts to
 * the one-shot events the view model emits. Each field's text lives in local remembered state that
 * is seeded from the view model's state. Every edit updates both the local copy and the view
 * model, which sends back errors, password requirements, strength and alert state for the screen
 * to read. Pressing continue hands the four local values and the context to credentialsCompleted.
 * Navigation, completion and URL requests then arrive through uiEvent, and the loading overlay and
 * alerts are composed whenever state asks for them.
 */
package com.alvoria.onboarding_presentation.sign_up

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.R
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.AutoCompleteFormEntryTextField
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.password_validation_presentation.PasswordRequirementsList

@Composable
fun SignUpCredentialsScreen(
    viewModel: SignUpViewModel,
    paddingValues: PaddingValues,
    onBackClicked: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onSignUpCompleted: () -> Unit,
) {
    val spacing = LocalSpacing.current
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val state = viewModel.state
    val focusManager = LocalFocusManager.current

    // The constant key starts the collector once, when the screen enters composition, so
    // recomposition does not restart it. The collection is cancelled when the screen leaves
    // composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> {
                    onNavigate(event)
                }

                is UIEvent.Success -> {
                    onSignUpCompleted()
                }

                is UIEvent.OpenUrl -> {
                    // The URL is opened with a generic ACTION_VIEW intent, so whichever installed
                    // app claims it handles the link.
                    val webIntent = Intent(Intent.ACTION_VIEW)
                    webIntent.data = Uri.parse(event.url)
                    // If no app can handle the intent, ActivityNotFoundException is swallowed. The
                    // event then does nothing instead of crashing the screen.
                    try {
                        context.startActivity(webIntent)
                    } catch (_: ActivityNotFoundException) {
                    }
                }

                else -> Unit
            }
        }
    }

    // remember reads state only on the first composition. Later changes the view model makes to
    // firstName, lastName, email or password do not reach these fields, so these locals are what
    // the fields show and what gets submitted.
    val firstName = remember { mutableStateOf(state.firstName) }
    val lastName = remember { mutableStateOf(state.lastName) }
    val email = remember { mutableStateOf(state.email) }
    val password = remember { mutableStateOf(state.password) }

    val isKeyboardVisible = isKeyboardVisible()
    // The scaffold's bottom inset is dropped while the keyboard is shown, and the form is anchored
    // to the bottom. For example, a 48.dp bottom inset becomes 0.dp while typing.
    val bottomPadding = if (isKeyboardVisible) 0.dp else paddingValues.calculateBottomPadding()
    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = bottomPadding,
                ),
    ) {
        // The back button is pinned 10.dp from the top-left corner, and the form column is
        // attached to the bottom edge.
        val (form, backButton) = createRefs()

        // The 50.dp square with 12.dp inner padding leaves 26.dp for the chevron. Clip comes
        // before clickable, so the press ripple follows the rounded corners.
        Icon(
            painter = painterResource(R.drawable.chevron_left),
            contentDescription = "",
            modifier =
                Modifier
                    .constrainAs(backButton) {
                        start.linkTo(parent.start, margin = 10.dp)
                        top.linkTo(parent.top, margin = 10.dp)
                    }.width(50.dp)
                    .height(50.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .clickable { onBackClicked() }
                    .padding(12.dp),
            tint = Color.Unspecified,
        )

        Column(
            modifier =
                Modifier
                    .constrainAs(form) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }.fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(
                        start = spacing.formSidePadding,
                        top = 0.dp,
                        end = spacing.formSidePadding,
                        bottom = 30.dp,
                    ),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Text(
                text = stringResource(id = com.alvoria.onboarding_presentation.R.string.sign_up),
                color = colors.primaryTextColor,
                fontWeight = FontWeight.SemiBold,
                fontSize = 26.sp,
            )

            Row(
                modifier =
                    Modifier
                        .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Both name fields use weight 1f, so they split the row width left after the 20.dp
                // spacer equally. Their errors come from state after firstNameChanged or
                // lastNameChanged.
                FormEntryTextField(
                    modifier = Modifier.weight(1f),
                    value = firstName.value,
                    placeholder = stringResource(com.alvoria.onboarding_presentation.R.string.first_name),
                    onValueChanged = {
                        firstName.value = it
                        viewModel.firstNameChanged(it)
                    },
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    errors = state.firstNameErrors,
                )
                Spacer(modifier = Modifier.width(20.dp))
                FormEntryTextField(
                    modifier = Modifier.weight(1f),
                    value = lastName.value,
                    placeholder = stringResource(com.alvoria.onboarding_presentation.R.string.last_name),
                    onValueChanged = {
                        lastName.value = it
                        viewModel.lastNameChanged(it)
                    },
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    errors = state.lastNameErrors,
                )
            }

            // The suggestion adapter comes from state. When the callback reports an enter event,
            // focus moves to the next focusable field, which is the password field.
            AutoCompleteFormEntryTextField(
                adapter = state.emailAutoCompleteAdapter,
                value = email.value,
                placeholder = stringResource(com.alvoria.onboarding_presentation.R.string.email_address),
                onValueChanged = { inputText, enterEvent ->
                    email.value = inputText
                    viewModel.emailChanged(inputText)
                    if (enterEvent) {
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                },
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
                errors = state.emailErrors,
            )

            // The password field passes no errors. Its feedback comes from
            // PasswordRequirementsList below.
            FormEntryTextField(
                modifier = Modifier.fillMaxWidth(),
                value = password.value,
                placeholder = stringResource(com.alvoria.onboarding_presentation.R.string.password),
                onValueChanged = {
                    password.value = it
                    viewModel.passwordChanged(it)
                },
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            )
            // Requirements and strength are read from state, which the view model updates after
            // each passwordChanged call.
            PasswordRequirementsList(
                requirements = state.passwordRequirements,
                strength = state.passwordStrength,
            )

            // Submission sends the local field values rather than the state's copies, together
            // with the context.
            PrimaryFormButton(
                text = stringResource(id = R.string.continue_btn),
                onClick = {
                    viewModel.credentialsCompleted(
                        firstName = firstName.value,
                        lastName = lastName.value,
                        email = email.value,
                        password = password.value,
                        context = context,
                    )
                },
            )
        }
    }

    // While state.isLoading is true, LoadingScreen is composed in addition to the form.
    if (state.isLoading) {
        LoadingScreen()
    }
    // A non-null errorAlert shows an error dialog. Its title and message are resolved to strings
    // with the current context, and dismissing it calls dismissAlert.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = viewModel::dismissAlert,
        )
    }

    // A non-null expiredEmailAlert shows a prompt with the alert's own actions. It uses the same
    // dismissAlert handler as the error alert.
    state.expiredEmailAlert?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
            onDismiss = viewModel::dismissAlert,
        )
    }
}

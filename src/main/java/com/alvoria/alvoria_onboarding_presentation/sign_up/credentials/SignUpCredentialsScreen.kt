/*
 * Renders the sign-up credentials form and routes its input and results through the shared sign-up
 * view model. Name, email and password are kept in saveable local state, and every change to a
 * field updates that state, informs the view model and recomputes the progress header from all
 * three values. Pressing continue hands the three values to the view model's account creation. Its
 * outcome returns as one-off UI events, which the screen maps onto the navigation callbacks it was
 * given. The loading and error overlays are emitted after the form, and only while the view
 * model's state calls for them.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.credentials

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
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpUiEvent
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.AutoCompleteFormEntryTextField
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.launch_effects.ScreenResumeLaunchedEffect
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.size.localSpacing
import com.alvoria.core_ui.theme.localAlvoriaColors

@Suppress("LongMethod")
@Composable
fun SignUpCredentialsScreen(
    viewModel: AlvoriaSignUpViewModel,
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
    emailAddress: String,
    onNavigateUp: () -> Unit,
    onInvalidEmail: () -> Unit,
    onNhsEmailEntered: (String) -> Unit,
    onSuccess: () -> Unit,
    onSignedUpWithSwitch: () -> Unit,
) {
    val colors = localAlvoriaColors.current

    val spacing = localSpacing.current
    val sidePaddingSpacing = localSpacing.current

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    val state = viewModel.state

    // The field values live here rather than being read back from the view model, so they survive
    // configuration changes and saved-state restore. The view model is told of each change
    // separately through its changed methods.
    var fullName by rememberSaveable {
        mutableStateOf("")
    }
    // The email starts from emailAddress only on first composition or when nothing was saved. A
    // later change to the parameter does not overwrite what the user has typed.
    var email by rememberSaveable {
        mutableStateOf(emailAddress)
    }
    var password by rememberSaveable {
        mutableStateOf("")
    }

    val isKeyboardVisible = isKeyboardVisible()

    // The constant key starts this collector once when the screen enters composition and keeps it
    // running until the screen leaves. Recomposition never restarts it, so no event is collected
    // twice. Event types not listed below fall into the else branch and are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is AlvoriaSignUpUiEvent.SignUpWithPasswordSuccess -> {
                    onSuccess()
                }

                is AlvoriaSignUpUiEvent.OnInvalidEmailEntered -> {
                    onInvalidEmail()
                }

                is AlvoriaSignUpUiEvent.OnNhsEmailEntered -> {
                    // The callback receives the email currently held in local state, not a value
                    // carried by the event.
                    onNhsEmailEntered(email)
                }

                is AlvoriaSignUpUiEvent.OnSignUpWithSwitch -> {
                    onSignedUpWithSwitch()
                }

                else -> {}
            }
        }
    }

    // Runs once each time the screen enters composition, so recomposing on every keystroke does
    // not repeat the tracking call.
    LaunchedEffect(true) {
        viewModel.trackCredentialsViewed()
    }

    // Sets the header to this step's baseline progress. Editing any field afterwards replaces it
    // with a value computed from the typed input.
    ScreenResumeLaunchedEffect {
        onboardingProgressState.updateProgress(viewModel.onboardingProgress(OnboardingStep.CREDENTIALS))
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colors.pageBackground)
                .imePadding()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom =
                        if (isKeyboardVisible) {
                            0.dp
                        } else {
                            paddingValues.calculateBottomPadding()
                        },
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The weight makes this column take all height left over by the button, which keeps the
        // button pinned at the bottom. The fields are centred vertically within that space.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f, true)
                    .padding(
                        start = sidePaddingSpacing.formSidePadding,
                        end = sidePaddingSpacing.formSidePadding,
                    ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.sign_up),
                fontWeight = FontWeight.Medium,
                fontSize = localDimens.current.splashScreenTitleFontSize,
                color = colors.primaryTextColor,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The local value is assigned first, so the progress calculation reads the new text
            // together with the current email and password.
            FormEntryTextField(
                value = fullName,
                onValueChanged = {
                    fullName = it
                    viewModel.nameChanged(it)
                    onboardingProgressState.updateProgress(
                        viewModel.credentialsOnboardingProgress(fullName, email, password),
                    )
                },
                placeholder = stringResource(id = R.string.full_name),
                errors = state.fullNameErrors ?: emptyList(),
                imeAction = ImeAction.Next,
            )

            Spacer(modifier = Modifier.height(spacing.formEntrySpacing))
            AutoCompleteFormEntryTextField(
                adapter = state.emailAutoCompleteAdapter,
                value = email,
                onValueChanged = { value, isSelected ->
                    email = value
                    viewModel.emailChanged(value)
                    onboardingProgressState.updateProgress(
                        viewModel.credentialsOnboardingProgress(fullName, email, password),
                    )
                    if (isSelected) {
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                },
                placeholder = stringResource(id = R.string.email_address),
                errors = state.emailErrors ?: emptyList(),
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            )
            Spacer(modifier = Modifier.height(spacing.formEntrySpacing))
            FormEntryTextField(
                value = password,
                onValueChanged = {
                    password = it
                    viewModel.passwordChanged(it)
                    onboardingProgressState.updateProgress(
                        viewModel.credentialsOnboardingProgress(fullName, email, password),
                    )
                },
                placeholder = stringResource(id = R.string.password),
                errors = state.passwordErrors ?: emptyList(),
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            )

            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.sign_up_password_hint),
                color = colors.subtitle,
                fontSize = 15.sp,
                lineHeight = 18.sp,
            )
        }

        PrimaryFormButton(
            text = stringResource(id = R.string.continue_txt),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = sidePaddingSpacing.formSidePadding,
                        end = sidePaddingSpacing.formSidePadding,
                        bottom = localDimens.current.buttonMinimumBottomPadding,
                    ),
            onClick = {
                viewModel.createAccount(fullName, email, password, context)
            },
        )
    }

    // The loading overlay is emitted whenever the state reports loading, for example while account
    // creation is in progress.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert is shown for as long as errorAlert is non-null. Its title and message are resolved
    // with the context, and dismissing it asks the view model to clear the error, which removes
    // the alert on the next composition.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
            onDismiss = {
                viewModel.dismissError()
            },
        )
    }
}

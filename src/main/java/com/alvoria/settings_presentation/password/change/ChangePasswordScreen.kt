/*
 * Renders a password-change form: three masked fields held in local Compose state, a header with
 * back and save actions, and a list of password requirements. Each keystroke first updates local
 * state and then sends all three current values to ChangePasswordViewModel through onEvent. The
 * view model replies through its state, which this screen reads for field errors, the save button,
 * requirements, strength, loading and the error alert. A LaunchedEffect collects the view model's
 * uiEvent stream to navigate back and to show the saved message after a successful save.
 */
package com.alvoria.settings_presentation.password.change

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.DataFormNoTitleTextEntry
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.password_validation_presentation.PasswordRequirementsList
import com.alvoria.settings_presentation.R
import androidx.compose.ui.text.input.PasswordVisualTransformation
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

@Composable
fun ChangePasswordScreen(
    viewModel: ChangePasswordViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onBackClicked: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // The view model receives the typed passwords only through the events below, because this
    // screen keeps them outside uiState.
    val uiState = viewModel.state

    // Because these values are held with remember, they survive recomposition but are lost if the
    // activity is recreated.
    var currentPasswordText by remember { mutableStateOf("") }
    var newPasswordText by remember { mutableStateOf("") }
    var confirmPasswordText by remember { mutableStateOf("") }

    val context = LocalContext.current

    // Because the key is the constant true, the collector starts once when the screen enters
    // composition and is not restarted on recomposition. It is cancelled when the screen leaves
    // composition.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.NavigateUp -> onBackClicked()
                is UIEvent.Success -> {
                    // Navigating comes before the snackbar because showSnackbar suspends until the
                    // snackbar is dismissed, so going back after it would wait on the snackbar.
                    // It keeps showing when this effect leaves composition.
                    onBackClicked()
                    // Calling onBackClicked removes this screen, which cancels the effect's scope,
                    // so without NonCancellable showSnackbar would be cancelled at once. While the
                    // snackbar shows, the collector stays suspended here, and any later events
                    // wait until the snackbar is dismissed.
                    withContext(NonCancellable) {
                        snackbarHostState.showSnackbar(context.getString(R.string.changes_saved))
                    }
                }

                else -> {}
            }
        }
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(LocalAlvoriaColors.current.secondaryPageBackground)
                .padding(
                    bottom = paddingValues.calculateBottomPadding(),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The save action is disabled unless uiState.canSave is true. Its click sends the three
        // texts exactly as they are shown on screen at that moment.
        PageHeader(topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = R.string.password),
            action = PageHeaderAction.Back(onClick = onBackClicked),
            rightAction = PageHeaderAction.Text(
                text = stringResource(id = R.string.save),
                disabled = !uiState.canSave,
                onClick = { viewModel.onEvent(ChangePasswordEvent.OnSavePressed(currentPasswordText, newPasswordText, confirmPasswordText)) }
            ))

        HorizontalDivider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
            color = LocalAlvoriaColors.current.dividerColor
        )

        // Each field sends its own event type, and every event carries all three values. The
        // lambda assigns the new value before it builds the event, so the event already holds that
        // value. For example, typing "a" into an empty current-password field while the other
        // fields are empty sends ("a", "", "").
        DataFormNoTitleTextEntry(
            value = currentPasswordText,
            placeholder = stringResource(id = R.string.current_password),
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
            visualTransformation = PasswordVisualTransformation(),
            onValueChanged = { newValue ->
                currentPasswordText = newValue
                viewModel.onEvent(
                    ChangePasswordEvent.OnPasswordChanged(
                        currentPasswordText,
                        newPasswordText,
                        confirmPasswordText
                    )
                )
            })

        // The error line comes from uiState.newPasswordError. When it is null, the field shows no
        // error.
        DataFormNoTitleTextEntry(
            value = newPasswordText,
            placeholder = stringResource(id = R.string.new_password),
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
            visualTransformation = PasswordVisualTransformation(),
            onValueChanged = { newValue ->
                newPasswordText = newValue
                viewModel.onEvent(
                    ChangePasswordEvent.OnNewPasswordChanged(
                        currentPasswordText,
                        newPasswordText,
                        confirmPasswordText
                    )
                )
            },
            error = uiState.newPasswordError?.asString(context),
        )

        // ImeAction.Done marks this as the last field in the keyboard's Next chain. Its error
        // comes from uiState.confirmPasswordError.
        DataFormNoTitleTextEntry(
            value = confirmPasswordText,
            placeholder = stringResource(id = R.string.confirm_password),
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
            visualTransformation = PasswordVisualTransformation(),
            onValueChanged = { newValue ->
                confirmPasswordText = newValue
                viewModel.onEvent(
                    ChangePasswordEvent.OnConfirmPasswordChanged(
                        currentPasswordText,
                        newPasswordText,
                        confirmPasswordText
                    )
                )
            },
            error = uiState.confirmPasswordError?.asString(context),
        )

        Divider(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
            color = LocalAlvoriaColors.current.dividerColor
        )

        // Shows the requirement list and the strength value taken from uiState. The screen does
        // not compute either one.
        PasswordRequirementsList(
            modifier =
                Modifier.padding(
                    start = 20.dp,
                    end = 20.dp,
                ),
            requirements = uiState.passwordRequirements,
            strength = uiState.passwordStrength,
        )
    }

    // The loading screen is emitted after the form, only while uiState.isLoading is true.
    if (uiState.isLoading) {
        LoadingScreen()
    }

    // The alert is composed for as long as errorAlert is non-null. Dismissing it sends
    // OnDismissErrorAlert, so the alert only goes away once the view model clears it from state.
    uiState.errorAlert?.let {
        ErrorAlert(title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(ChangePasswordEvent.OnDismissErrorAlert)
            })
    }
}

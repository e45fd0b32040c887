/*
 * Shows a form for inviting a colleague by email and passes the typed address and the button press
 * to EmailInviteViewModel. The address lives in local Compose state and is copied to the view
 * model on every change. Validation errors, the loading flag and any error alert come back through
 * the view model's state. A one-off event stream from the view model drives back navigation and
 * snackbars, and a success event empties the field.
 */
package com.alvoria.admin_presentation.dashbaord.invite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.admin_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * paddingValues gives the header its top inset and the outer column its bottom inset.
 * snackbarHostState should be the host the caller actually displays, since every message from the
 * event stream is sent to it.
 */
@Composable
fun EmailInviteScreen(
    viewModel: EmailInviteViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val uiState = viewModel.state
    val context = LocalContext.current
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val colors = LocalAlvoriaColors.current
    // This local text is what OnInvitePressed sends, not a value read back from uiState. Being
    // held with remember rather than rememberSaveable, it is lost on a configuration change.
    var email by remember { mutableStateOf("") }

    // The constant key keeps a single collector running for as long as the screen stays in
    // composition, so changes to uiState never restart it.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.ShowSnackbar ->
                    snackbarHostState
                        .showSnackbar(
                            message = event.message.asString(context)
                        )

                is UIEvent.Success -> {
                    // Only the local text is reset here. The view model's copy keeps the last
                    // address until the next keystroke calls onEmailChanged.
                    email = ""
                    snackbarHostState.showSnackbar(
                        message = context.getString(R.string.success)
                    )
                }

                else -> {}
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(
                bottom = paddingValues.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) { ->
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = R.string.invite_colleague),
            subtitle = "",
            action = PageHeaderAction.Back { onNavigateUp() }
        )
        // weight(1f) gives the form all the height left between the header and the button. This
        // pins the button to the bottom and centres the form in the space that remains.
        Column(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(
                    start = spacing.formSidePadding,
                    end = spacing.formSidePadding
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.invite_colleague),
                color = colors.title,
                fontSize = dimens.formTitleTextSize,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = stringResource(R.string.invite_colleague_by_email_info),
                color = colors.subtitle,
                fontSize = 14.sp,
            )
            Spacer(modifier = Modifier.height(height = spacing.formEntrySpacing))
            // Each keystroke updates both the local text and the view model, so validation errors
            // can refresh as the user types. A null emailErrors is shown as no errors.
            FormEntryTextField(
                modifier = Modifier.fillMaxWidth(),
                value = email,
                placeholder = stringResource(R.string.email_address),
                onValueChanged = {
                    email = it
                    viewModel.onEmailChanged(email = it)
                },
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Go,
                errors = uiState.emailErrors ?: emptyList(),
                capitalization = KeyboardCapitalization.None
            )
        }
        // The button sends the local email with the event instead of relying on the copy the view
        // model received through onEmailChanged.
        PrimaryFormButton(
            modifier = Modifier.padding(
                start = spacing.formSidePadding,
                end = spacing.formSidePadding,
                bottom = LocalDimens.current.buttonMinimumBottomPadding
            ),
            text = stringResource(id = com.alvoria.core_ui.R.string.continue_btn),
            onClick = {
                viewModel.onEvent(EmailInviteEvent.OnInvitePressed(email))
            }
        )
    }

    // LoadingScreen is composed after the form for as long as isLoading stays true.
    if (uiState.isLoading) {
        LoadingScreen()
    }

    // The alert is shown whenever errorAlert is non-null. Dismissing it only sends
    // OnDismissErrorAlert, so it disappears only once the view model sets errorAlert back to null.
    uiState.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(EmailInviteEvent.OnDismissErrorAlert)
            }
        )
    }

}

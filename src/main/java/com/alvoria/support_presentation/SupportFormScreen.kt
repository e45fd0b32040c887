/*
 * Renders the support form and forwards what the user types to SupportFormViewModel. The four
 * field texts are held in local remembered state. Field errors, loading, the error alert and
 * whether name and email are asked for come from viewModel.state. Tapping Send passes the current
 * texts to sendForm, and one-off events from viewModel.uiEvent go to SupportFormEventCollector for
 * navigation and the sent snackbar.
 */
package com.alvoria.support_presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.FormEntryTextView
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * viewModel defaults to hiltViewModel(), so callers normally pass only the padding, the two
 * navigation callbacks and the snackbar host that the sent message should appear in.
 */
@Composable
internal fun SupportFormScreen(
    viewModel: SupportFormViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    // uiState is read during composition and captured by the Send click lambda, so the
    // showNameAndEmail check there uses the state from the latest composition.
    val uiState = viewModel.state

    // With the constant key true, collection starts once when the screen enters composition and is
    // cancelled when it leaves. A change to onNavigate, onNavigateUp or snackbarHostState does not
    // restart it, so the collector keeps the values from the first run.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(
            SupportFormEventCollector(
                onNavigate = onNavigate,
                onNavigateUp = onNavigateUp,
                snackbarHostState = snackbarHostState,
                context = context,
            ),
        )
    }

    // These use remember, not rememberSaveable, so the typed texts last only while the screen
    // stays composed. They reach the view model only when Send is tapped.
    var name by remember { mutableStateOf("") }
    var email by remember { mutableStateOf("") }
    var subject by remember { mutableStateOf("") }
    var message by remember { mutableStateOf("") }

    // Decides which bottom inset applies below. With the keyboard open, imePadding already lifts
    // the content, so the Scaffold bottom padding is dropped to avoid counting the space twice.
    // For example, with 80dp of bottom padding and the keyboard up, only the IME inset is applied.
    val keyboardVisible = isKeyboardVisible()

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colors.pageBackground)
                .imePadding()
                .padding(bottom = if (keyboardVisible) 0.dp else paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            title = stringResource(id = R.string.support),
            topPadding = paddingValues.calculateTopPadding(),
            action = PageHeaderAction.Back { onNavigateUp() },
        )

        // weight(1f) gives this scrolling column all the height between the header and the Send
        // button, so the button stays pinned at the bottom. Arrangement.Center centres the fields
        // when they are shorter than that space.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(id = R.string.support),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
            )

            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.support_info),
                color = colors.subtitle,
                fontSize = 16.sp,
            )

            Spacer(modifier = Modifier.height(20.dp))

            // When this is false, the name and email fields are not shown, but anything already
            // typed into them stays in the remembered state.
            if (uiState.showNameAndEmail) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    FormEntryTextField(
                        modifier = Modifier.weight(1f),
                        value = name,
                        placeholder = stringResource(id = R.string.name),
                        onValueChanged = { name = it },
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                        errors = uiState.nameErrors,
                    )

                    Spacer(modifier = Modifier.width(20.dp))

                    FormEntryTextField(
                        modifier = Modifier.weight(1f),
                        value = email,
                        placeholder = stringResource(id = R.string.email),
                        onValueChanged = { email = it },
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next,
                        errors = uiState.emailErrors,
                    )
                }
                Spacer(modifier = Modifier.height(20.dp))
            }

            FormEntryTextField(
                modifier = Modifier.fillMaxWidth(),
                value = subject,
                placeholder = stringResource(id = R.string.subject),
                onValueChanged = { subject = it },
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                errors = uiState.subjectErrors,
            )

            Spacer(modifier = Modifier.height(20.dp))

            FormEntryTextView(
                modifier = Modifier.fillMaxWidth(),
                value = message,
                placeholder = stringResource(id = R.string.message),
                onValueChanged = { message = it },
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next,
                errors = uiState.messageErrors,
            )

            Spacer(modifier = Modifier.height(20.dp))
        }

        // enabled is always true, so Send can be tapped with empty fields and any checking is
        // left to sendForm.
        PrimaryFormButton(
            text = stringResource(id = R.string.send),
            enabled = true,
            onClick = {
                if (uiState.showNameAndEmail) {
                    // Passes all four texts exactly as typed, with no trimming. Any checking and
                    // the resulting nameErrors, emailErrors, subjectErrors and messageErrors come
                    // back through uiState.
                    viewModel.sendForm(
                        name = name,
                        email = email,
                        subject = subject,
                        message = message,
                    )
                } else {
                    // Name and email are left out here, so values typed before the fields were
                    // hidden are not sent.
                    viewModel.sendForm(subject = subject, message = message)
                }
            },
        )
    }

    // LoadingScreen and the ErrorAlert below are drawn after the Column, so they appear on top of
    // the form rather than replacing it.
    if (uiState.isLoading) {
        LoadingScreen()
    }

    // The alert stays up for as long as errorAlert is non-null. onDismiss only calls dismissAlert,
    // and whether the alert closes depends on the state the view model publishes next.
    uiState.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
            onDismiss = { viewModel.dismissAlert() },
        )
    }
}

/*
 * Shows a password-reset form that collects an email address, passes each edit and the reset
 * request to the view model, and turns its one-off UI events into calls to the success or
 * back-navigation callbacks. The typed email lives in local Compose state. Field errors, the
 * loading flag and alert data come from the view model's state. The loading screen and the error
 * alert are emitted after the main column, and only while the state asks for them.
 */
package com.alvoria.alvoria_onboarding_presentation.password_reset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun ResetPasswordScreen(
    viewModel: ResetPasswordViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onSuccess: () -> Unit
) {
    val state = viewModel.state
    val context = LocalContext.current
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val colors = LocalAlvoriaColors.current
    // The email text is held here rather than in the view model state, so the field shows exactly
    // what was typed. remember keeps it across recompositions, but unlike rememberSaveable it is
    // not restored after the activity is recreated.
    val emailText = remember { mutableStateOf("") }
    val isKeyboardOpen = isKeyboardVisible()
    // Keying on a constant starts the collection once, when the screen enters composition, and
    // cancels it when the screen leaves. Events other than Success and NavigateUp are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is UIEvent.Success -> {
                    onSuccess()
                }
                is UIEvent.NavigateUp -> {
                    onNavigateUp()
                }
                else -> {}
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .imePadding()
            // While the keyboard is open, imePadding already covers the bottom inset
            .padding(bottom = if (isKeyboardOpen) 0.dp else paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // The header takes the top inset itself because the outer Column pads only the bottom. Its
        // title is left empty because the form title is drawn below.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = "",
            style = PageHeaderStyle.BASIC,
            action = PageHeaderAction.Back(onClick = onNavigateUp),
        )

        // weight(1f, true) gives this column all the height left after the header, the info text
        // and the button. Its content is centred vertically in that space, while the info text and
        // button sit at the bottom.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .padding(start = spacing.formSidePadding, end = spacing.formSidePadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.password_reset),
                color = colors.title,
                fontSize = dimens.formTitleTextSize,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(spacing.formEntrySpacing))
            // Every edit updates the local text and notifies the view model. When the state has no
            // email errors, an empty list is passed so the field shows none.
            FormEntryTextField(
                modifier = Modifier.fillMaxWidth(),
                value = emailText.value,
                onValueChanged = {
                    emailText.value = it
                    viewModel.onTextChanged(it)
                },
                placeholder = stringResource(R.string.email_address),
                keyboardType = KeyboardType.Email,
                capitalization = KeyboardCapitalization.None,
                errors = state.emailErrors ?: listOf(),
                imeAction = ImeAction.Go
            )
        }

        // This text sits outside the weighted column, so it stays directly above the button rather
        // than moving with the centred form.
        Text(
            text = stringResource(R.string.password_reset_info),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacing.formSidePadding, end = spacing.formSidePadding),
            color = colors.subtitle,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
        Spacer(modifier = Modifier.height(10.dp))

        // The click sends the locally held email text with the reset event. Any check on it is
        // left to the view model, which reports back through emailErrors or errorAlert.
        PrimaryFormButton(
            stringResource(R.string.reset), modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = spacing.formSidePadding,
                    end = spacing.formSidePadding,
                    bottom = LocalDimens.current.buttonMinimumBottomPadding
                ), onClick = {
                viewModel.onEvent(ResetPasswordEvent.OnResetPassword(emailText.value))
            }
        )
    }

    if(state.isLoading) {
        LoadingScreen()
    }

    // The alert appears only while errorAlert is non-null. Its title and message are resolved to
    // strings with the current context. Dismissing it only sends OnDismissAlert, so it stays
    // visible until the view model's state drops errorAlert.
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = { viewModel.onEvent(ResetPasswordEvent.OnDismissAlert) }
        )
    }
}

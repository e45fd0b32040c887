/*
 * A Compose screen for editing a name and an email address. The view model's UI events are
 * collected once and turned into navigation or snackbars. Each keystroke updates local field state
 * and is passed on to the view model. The save button sends the local name and email together as
 * one OnSaveForm event. The layout puts a header at the top, a scrolling form in the middle and a
 * button at the bottom, with overlays for loading, an error alert or a validation prompt drawn
 * over it as state dictates.
 */
package com.alvoria.directory_presentation.edit.email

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.DataFormHeader
import com.alvoria.core_ui.components.form.DataFormTextEntry
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.directory_presentation.R
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * The caller supplies the scaffold's padding and snackbar host. The snackbar host outlives this
 * screen, which is what lets the post-save message appear after navigating up.
 */
@Composable
fun EditEmailScreen(
    viewModel: EditEmailViewModel,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
) {
    // This is read on every recomposition, so the header, placeholders, field errors and overlays
    // follow whatever the view model currently exposes.
    val state = viewModel.state
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    val currentContext = LocalContext.current
    val spacing = LocalSpacing.current

    // The constant key starts this collector once when the screen enters composition. It is not
    // restarted by recomposition and is cancelled only when the screen leaves.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.ShowSnackbar -> snackbarHostState.showSnackbar(event.message.asString(currentContext))
                is UIEvent.Success -> {
                    // Navigation goes first and the confirmation is shown afterwards on the
                    // caller's snackbar host rather than on anything this screen owns; it keeps
                    // showing when this effect leaves composition.
                    onNavigateUp()
                    // showSnackbar suspends until the message is dismissed or times out. The
                    // cancellation triggered by navigating up would otherwise end that suspension
                    // early.
                    withContext(NonCancellable) {
                        snackbarHostState.showSnackbar(currentContext.getString(R.string.saved))
                    }
                }
                else -> {}
            }
        }
    }

    // Both fields are seeded from state only on the first composition. After that the text boxes
    // show these local values, so a later change to state.email or state.name does not overwrite
    // what the user typed.
    var email by remember { mutableStateOf(state.email) }
    var name by remember { mutableStateOf(state.name) }

    // The bottom scaffold padding and imePadding shrink the layout from below, so the button stays
    // above the navigation area and the on-screen keyboard.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.formBackground)
            .padding(bottom = paddingValues.calculateBottomPadding())
            .imePadding()
    ) {
        // Each ref ties one child to its constraints: header to the top, button to the bottom,
        // form in between.
        val (header, form, button) = createRefs()

        Column(
            modifier = Modifier
                .constrainAs(form) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(header.bottom)
                    bottom.linkTo(button.top, 5.dp)
                    // fillToConstraints sizes the column to exactly the gap between the header's
                    // bottom and 5dp above the button. This bounded height is what verticalScroll
                    // needs in order to scroll when the content is taller.
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            // The header, placeholders, info text, button title and page title all come from
            // resource ids in state. This lets one screen show different wording depending on what
            // the view model provides.
            DataFormHeader(stringResource(id = state.header))

            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = colors.dividerColor
            )

            // ImeAction.Next moves focus on to the email field.
            DataFormTextEntry(
                title = stringResource(id = R.string.name),
                value = name,
                placeholder = stringResource(id = state.namePlaceholder),
                error = state.nameError?.asString(currentContext),
                onValueChanged = {
                    name = it
                    viewModel.nameUpdated(it)
                },
                imeAction = ImeAction.Next,
                divider = true,
            )

            // No imeAction is given here, so this last field uses whatever default
            // DataFormTextEntry has. The email keyboard type and no capitalization keep addresses
            // from being auto-capitalised.
            DataFormTextEntry(
                title = stringResource(id = R.string.email_address),
                value = email,
                placeholder = stringResource(id = state.emailPlaceholder),
                error = state.emailError?.asString(currentContext),
                onValueChanged = {
                    email = it
                    viewModel.valueUpdated(it)
                },
                keyboardType = KeyboardType.Email,
                divider = false,
                capitalization = KeyboardCapitalization.None,
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = colors.dividerColor
            )

            Spacer(Modifier.height(40.dp))

            // This is a warning block of an icon plus explanatory text from state.info, centred
            // with 20dp side padding below the form fields.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Icon(
                    painter = painterResource(id = com.alvoria.core_ui.R.drawable.alert_triangle),
                    contentDescription = "",
                    tint = colors.error
                )

                Spacer(Modifier.height(20.dp))

                Text(
                    text = stringResource(id = state.info),
                    color = colors.dataFormInfoTextColor,
                    fontSize = dimens.dataFormInfoFontSize,
                    textAlign = TextAlign.Center
                )
            }
        }

        // onClick sends the locally held name and email rather than state's copies. Those match
        // exactly what the fields display, including edits the view model may not have echoed
        // back.
        PrimaryFormButton(
            text = stringResource(id = state.buttonTitle),
            enabled = true,
            modifier = Modifier.constrainAs(button) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // The margin from LocalSpacing sets the gap between the button and the bottom
                // edge. This edge has already been raised by the keyboard and scaffold padding.
                bottom.linkTo(parent.bottom, margin = spacing.formBottomPadding)
            },
            onClick = {
                viewModel.onEvent(EditEmailEvent.OnSaveForm(name, email))
            },
        )

        // The top inset is handed to the header instead of padding the whole layout, so only the
        // header absorbs the status-bar space. Back is routed through the view model rather than
        // straight to onNavigateUp.
        PageHeader(
            modifier = Modifier
                .constrainAs(header) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = state.title),
            "",
            action = PageHeaderAction.Back(onClick = {
                viewModel.onEvent(EditEmailEvent.OnBackPressed)
            }),
        )
    }

    // This is drawn after the layout, so the loading screen covers the form while a save is in
    // progress.
    if (state.isSaving) {
        LoadingScreen()
    }

    val errorAlert = state.errorAlert
    val validationPrompt = state.validationPrompt
    // At most one overlay is shown. If both an error alert and a validation prompt are set, only
    // the error alert appears until it is dismissed, and then the prompt shows.
    when {
        errorAlert != null -> {
            ErrorAlert(
                title = errorAlert.title.asString(currentContext),
                message = errorAlert.message.asString(currentContext)
            ) { viewModel.onEvent(EditEmailEvent.OnDismissErrorAlert) }
        }
        validationPrompt != null -> {
            // Only the pair's first element is used for the prompt's title, message and actions.
            // Dismissing it is reported back as OnDismissValidationPrompt.
            Prompt(
                title = validationPrompt.first.title.asString(currentContext),
                message = validationPrompt.first.message.asString(currentContext),
                actions = validationPrompt.first.actions,
                onDismiss = { viewModel.onEvent(EditEmailEvent.OnDismissValidationPrompt) }
            )
        }
    }
}

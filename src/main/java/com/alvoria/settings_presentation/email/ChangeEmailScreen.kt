/*
 * Shows a form for entering a new email address and hands it to the view model, then reacts to the
 * one-shot events and the state that the view model sends back. The typed address lives in this
 * composable, not in view model state. It goes to the view model when the continue button is
 * pressed, and is passed again to onSuccess when the view model emits Success. A LaunchedEffect
 * collects uiEvent for as long as the screen is in composition. Alerts are drawn outside the
 * ConstraintLayout whenever their nullable state fields are set.
 */
package com.alvoria.settings_presentation.email

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.AutoCompleteFormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.settings_presentation.R

@Composable
fun ChangeEmailScreen(viewModel: ChangeEmailViewModel= hiltViewModel(),
                      paddingValues: PaddingValues,
                      onNavigateUp : () -> Unit,
                      onSuccess : (String) -> Unit
) {

    val state = viewModel.state
    val context = LocalContext.current
    val spacing = LocalSpacing.current
    val dimens = LocalDimens.current
    val colors = LocalAlvoriaColors.current
    // Held with remember, so the text survives recomposition but not a configuration change, since
    // remember does not save it to instance state.
    var email by remember {
        mutableStateOf("")
    }


    // The constant key starts the collector once and never restarts it on recomposition; it is
    // cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                UIEvent.Success -> {
                    // The address is read when the event arrives, not when the button was pressed.
                    // If the user edits the field while the request is in flight, onSuccess gets
                    // the edited value.
                    onSuccess(email)
                }

                is UIEvent.OpenUrl -> {
                    val intent = Intent(Intent.ACTION_VIEW)

                    intent.data =
                        Uri.parse(it.url)

                    // If no installed app can handle the URL, the exception is swallowed and the
                    // event does nothing.
                    try {
                        context.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                    }
                }

                UIEvent.NavigateUp -> {
                    onNavigateUp()
                }
                else -> {

                }
            }
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {

        // These refs tie the form column, the continue button and the back icon together so the
        // constraints below can position them relative to each other.
        val (formContainer, change, back_btn) = createRefs()

        Icon(
            painter = painterResource(id = com.alvoria.core_ui.R.drawable.chevron_left),
            "",
            modifier = Modifier
                .constrainAs(back_btn) {
                    // The icon box is fixed at 50dp square. The 12dp padding is applied after
                    // clickable, so the whole 50dp stays tappable while the drawn icon gets 50 -
                    // 2×12 = 26dp.
                    start.linkTo(parent.start, margin = 10.dp)
                    top.linkTo(parent.top, margin = 10.dp)
                    width = Dimension.value(50.dp)
                    height = Dimension.value(50.dp)

                }
                .clickable { viewModel.onEvent(ChangeEmailEvent.OnBackPressed) }
                .padding(12.dp), tint = Color.Unspecified
        )

        Column(
            modifier = Modifier
                .constrainAs(formContainer) {
                    top.linkTo(parent.top, margin = 0.dp)
                    start.linkTo(parent.start, margin = 0.dp)
                    end.linkTo(parent.end, margin = 0.dp)
                    // Anchoring the column's bottom to the button's top keeps the form between the
                    // screen top and the bottom-pinned button.
                    bottom.linkTo(change.top)
                }
                .fillMaxWidth()
                .padding(start = spacing.formSidePadding, end = spacing.formSidePadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {



            Text(stringResource(R.string.change_email_title), color = colors.title,
                fontSize = dimens.formTitleTextSize,
                fontWeight = FontWeight.SemiBold)

            Spacer(Modifier.height(spacing.formEntrySpacing))
            // The callback's isValid flag is ignored and only the text is stored. Error messages
            // come from the view model's state, and null is shown as no errors.
            AutoCompleteFormEntryTextField(
                state.emailAutoCompleteAdapter,
                email,
                stringResource(R.string.email),
                { newValue, isValid -> email = newValue },
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Go,
                errors = state.emailErrors ?: listOf()
            )




        }
        // No check is made here; the raw text is sent, and any rejection comes back as emailErrors
        // or an alert in state.
        PrimaryFormButton(
            text = stringResource(id = com.alvoria.core_ui.R.string.continue_btn), modifier = Modifier
                .constrainAs(change) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(
                    start = spacing.formSidePadding,
                    end = spacing.formSidePadding,
                    bottom = spacing.formBottomPadding
                ), onClick = {
                viewModel.onEvent(ChangeEmailEvent.OnChangeEmailSelected(email))
            }
        )


        // Declared last inside the layout, so the loading overlay draws above the form and button
        // while a request runs.
        if (state.isLoading)
            LoadingScreen()


    }

    // The alert stays visible until the view model clears errorAlert after the dismiss event.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(ChangeEmailEvent.OnDismissErrorAlert)
            }
        )
    }

    // This prompt sends the same dismiss event as the error alert, so the view model must clear
    // both fields for that one event.
    state.unaccreditedEmailAlert?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
            onDismiss = {
                viewModel.onEvent(ChangeEmailEvent.OnDismissErrorAlert)
            }
        )
    }
}

/*
 * Shows a password-reset form where the user types an email and taps a button that sends the email
 * to the view model, then turns the view model's one-shot events into calls to the caller's
 * success or navigate-up callbacks. The typed email lives in local remembered state and is also
 * pushed to the view model on every keystroke. A ConstraintLayout places a back icon at the
 * top-left, the title and email field between the top and the reset button, an info line just
 * above the button, and the button at the bottom. A loading screen and an error alert are driven
 * by view-model state.
 */
package com.alvoria.onboarding_presentation.password_reset

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.size.localSpacing
import com.alvoria.core_ui.theme.localAlvoriaColors
import com.alvoria.onboarding_presentation.R

@Composable
fun PasswordResetScreen(
    viewModel: PasswordResetViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onSuccess: () -> Unit,
) {
    // Reading the view model's state here means isLoading, emailErrors and errorAlert are read
    // again on each recomposition, and they drive the field errors, loading screen and alert
    // below.
    val state = viewModel.state
    val context = LocalContext.current
    val spacing = localSpacing.current
    val dimens = localDimens.current
    val colors = localAlvoriaColors.current
    // Uses plain remember rather than rememberSaveable, so the typed email is lost if the
    // composition is recreated. The reset button sends this local value, not one read back from
    // the view model.
    var email by remember { mutableStateOf("") }
    // The key never changes, so the collector starts once when the screen enters composition and
    // is cancelled when it leaves. Event types other than Success and NavigateUp are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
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
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding()
            ),
    ) {
        // Both the email column and the info text hang off resetButton.top, so the button's height
        // and bottom padding set how much room they get.
        val (emailField, resetButton, infoText, backButton) = createRefs()
        Icon(
            modifier =
                Modifier
                    .constrainAs(backButton) {
                        start.linkTo(parent.start, margin = 10.dp)
                        top.linkTo(parent.top, margin = 10.dp)
                        // Gives a fixed 50dp tap target. The clip comes before clickable so the
                        // ripple is rounded, and the 12dp padding after it leaves 50 - 2*12 = 26dp
                        // for the drawn chevron.
                        width = Dimension.value(50.dp)
                        height = Dimension.value(50.dp)
                    }.clip(RoundedCornerShape(10.dp))
                    .clickable {
                        // Back goes through the view model. onNavigateUp only runs once the view
                        // model emits UIEvent.NavigateUp.
                        viewModel.onEvent(PasswordResetEvent.OnBackPressed)
                    }.padding(12.dp),
            painter = painterResource(id = com.alvoria.core_ui.R.drawable.chevron_left),
            contentDescription = "",
            tint = Color.Unspecified,
        )
        // Title and email entry
        Column(
            modifier =
                Modifier
                    .constrainAs(emailField) {
                        // With both top and bottom linked, the column is centred in the space
                        // between the parent top and the button, using ConstraintLayout's default
                        // bias.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(resetButton.top)
                    }.fillMaxWidth()
                    .padding(horizontal = spacing.formSidePadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Text(
                text = stringResource(R.string.password_reset),
                color = colors.title,
                fontSize = dimens.formTitleTextSize,
                fontWeight = FontWeight.SemiBold,
            )

            Spacer(modifier = Modifier.height(spacing.formEntrySpacing))

            // Each edit updates the local email and forwards it to onTextChanged. Null emailErrors
            // becomes an empty list.
            FormEntryTextField(
                modifier = Modifier.fillMaxWidth(),
                value = email,
                placeholder = stringResource(R.string.email_address),
                onValueChanged = {
                    email = it
                    viewModel.onTextChanged(it)
                },
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Go,
                capitalization = KeyboardCapitalization.None,
                errors = state.emailErrors.orEmpty(),
            )
        }

        Text(
            modifier =
                Modifier.constrainAs(infoText) {
                    // fillToConstraints makes the text span the width between the two 30dp
                    // margins, and it sits 20dp above the button. It has no constraint against the
                    // email column.
                    start.linkTo(parent.start, margin = 30.dp)
                    end.linkTo(parent.end, margin = 30.dp)
                    bottom.linkTo(resetButton.top, margin = 20.dp)
                    width = Dimension.fillToConstraints
                },
            text = stringResource(R.string.password_reset_info),
            color = colors.subtitle,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        )
        // The click sends the current local email inside OnChangeEmailSelected. Success is
        // reported only through the uiEvent collector above.
        PrimaryFormButton(
            stringResource(R.string.reset),
            modifier =
                Modifier
                    .constrainAs(resetButton) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    }.padding(
                        start = spacing.formSidePadding,
                        end = spacing.formSidePadding,
                        bottom = spacing.formBottomPadding,
                    ),
            onClick = { viewModel.onEvent(PasswordResetEvent.OnChangeEmailSelected(email)) },
        )
    }
    // Emitted after the ConstraintLayout as a sibling, so where it appears relative to the form
    // depends on the container that calls this screen.
    if (state.isLoading) {
        LoadingScreen()
    }
    // The alert stays while errorAlert is non-null. Dismissing it only sends OnDismissErrorAlert,
    // so it disappears only once the view model's state changes.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
        ) {
            viewModel.onEvent(PasswordResetEvent.OnDismissErrorAlert)
        }
    }
}

/*
 * Renders the email verification step, where the user types a six-digit code, can ask for the
 * email to be sent again, and can press continue. ConfirmEmailViewModel drives the screen: its
 * state supplies the email shown in the text, the loading overlay and the error alert, and every
 * user action goes back to it through onEvent. One-shot UIEvents from the view model are collected
 * while the screen is shown, calling onSuccess or showing a snackbar. The typed code lives only in
 * local remembered state and is sent to the view model once it reaches six digits, either
 * automatically or through the continue button.
 */
package com.alvoria.onboarding_presentation.sign_up.email_confirmation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.CodeConfirmationField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.SecondaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.onboarding_presentation.R

@Composable
fun ConfirmEmailScreen(
    viewModel: ConfirmEmailViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onBackClicked: () -> Unit,
    onSuccess: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val dimens = LocalDimens.current
    val spacing = LocalSpacing.current
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val state = viewModel.state

    // Kept with remember rather than rememberSaveable, so the code survives recomposition but is
    // lost when the screen leaves composition or the activity is recreated.
    var enteredCode by remember {
        mutableStateOf("")
    }

    // The constant key starts the collector once, when the screen enters composition, and
    // recomposition does not restart it; the coroutine is cancelled when the screen leaves.
    // showSnackbar suspends until the snackbar is dismissed, so events that arrive meanwhile wait
    // their turn.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect {
            // UIEvent types other than Success and ShowSnackbar are ignored on this screen.
            when (it) {
                is UIEvent.Success -> {
                    onSuccess()
                }
                is UIEvent.ShowSnackbar -> {
                    snackbarHostState.showSnackbar(
                        it.message.asString(context)
                    )
                }
                else -> {}
            }
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {
        // References that let the constraints below place the back icon, the text block and the
        // button block relative to one another.
        val (buttonLayout, textLayout, backButton) = createRefs()

        // Clickable comes before padding in the modifier chain, so the whole 50dp square responds
        // to taps while the drawn chevron is inset by 12dp.
        Icon(
            painter = painterResource(id = com.alvoria.core_ui.R.drawable.chevron_left),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(backButton) {
                    start.linkTo(parent.start, 10.dp)
                    top.linkTo(parent.top, 10.dp)
                }
                .width(50.dp)
                .height(50.dp)
                .clickable {
                    onBackClicked()
                }
                .padding(12.dp)
        )

        // The top is linked to the parent and the bottom to the button column, so this block sits
        // centred in the space above the buttons.
        Column(
            modifier = Modifier
                .constrainAs(textLayout) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(buttonLayout.top)
                }
                .fillMaxWidth()
                .padding(
                    start = 30.dp,
                    end = 30.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {

            Text(
                text = stringResource(R.string.enter_verification),
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold
            )

            // The email from the view model's state is inserted into the format arguments of the
            // info string resource.
            Text(
                text = String.format(
                    stringResource(id = R.string.email_confirmation_info),
                    state.email
                ),
                color = Color(0xFFA6A6A6),
                fontSize = 14.sp,
                lineHeight = 18.sp
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // These boxes only draw the current value of enteredCode; the transparent
                // TextField below receives the typing.
                CodeConfirmationField(modifier = Modifier.fillMaxSize(), code = enteredCode)
                // Invisible field on top of the code boxes that receives the keyboard input
                TextField(
                    value = enteredCode,
                    onValueChange = {
                        if ((it.toIntOrNull() != null || it.isBlank()) && it.length < 7 && !state.isLoading) {
                            // Reached only when the new text parses as an integer or is blank, is
                            // at most six characters long, and no request is loading. For example,
                            // "12a" fails to parse and is dropped, a seventh digit is rejected so
                            // the value stays at six, and blank text lets the user delete back to
                            // empty.
                            enteredCode = it
                            // Because a seventh digit is rejected, submission happens at the
                            // moment the sixth digit is typed. Deleting one digit and typing
                            // another sends the new six-digit code again.
                            if (enteredCode.length == 6) {
                                viewModel.onEvent(
                                    ConfirmEmailEvent.OnCodeEntered(
                                        enteredCode
                                    )
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .alpha(0f),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number
                    )
                )
            }
        }

        // Anchored to the bottom of the parent, with side and bottom padding taken from the
        // spacing theme.
        Column(
            modifier = Modifier
                .constrainAs(buttonLayout) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
                .padding(
                    start = spacing.formSidePadding,
                    end = spacing.formSidePadding,
                    bottom = spacing.formBottomPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {

            Text(
                text = stringResource(id = R.string.email_confirmation_footer),
                color = Color(0xFF9D9D9D),
                fontSize = 11.sp,
                textAlign = TextAlign.Center,
                lineHeight = 15.sp
            )

            SecondaryFormButton(
                text = stringResource(R.string.resend_email),
                onClick = { viewModel.onEvent(ConfirmEmailEvent.OnResendEmailPressed) }
            )

            // Lets the user submit the same six digits again by hand, for example after an error
            // alert is dismissed, since typing alone only submits when the length changes to six.
            PrimaryFormButton(
                text = stringResource(com.alvoria.core_ui.R.string.continue_btn),
                onClick = { viewModel.onEvent(ConfirmEmailEvent.OnCodeEntered(enteredCode)) },
                enabled = enteredCode.length == 6
            )
        }
    }

    // Drawn after the layout, so it appears above it; while loading, the input filter above also
    // ignores typing.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays shown while state.errorAlert is non-null. Dismissing it only sends
    // OnDismissAlert, so it disappears once the view model clears that field.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(
                    ConfirmEmailEvent.OnDismissAlert
                )
            }
        )
    }
}

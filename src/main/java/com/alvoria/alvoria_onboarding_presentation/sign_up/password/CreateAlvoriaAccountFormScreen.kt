/*
 * Renders the password step of sign-up: a header with a back button, a scrollable body that shows
 * the email taken from the view model state, a password field, and a bottom button that sends the
 * typed password to the view model. The password text lives only in this composable until the
 * button passes it to createAccount together with the context. A one-time effect records that the
 * form was viewed and then listens to the view model's UI events, so a password sign-up success
 * calls onSuccess and shows a snackbar. The loading overlay and error alert are emitted after the
 * main column and follow state.isLoading and state.errorAlert.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.password

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpUiEvent
import com.alvoria.alvoria_onboarding_presentation.sign_up.AlvoriaSignUpViewModel
import com.alvoria.core_ui.R as CoreR
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun CreateAlvoriaAccountFormScreen(
    viewModel: AlvoriaSignUpViewModel,
    onNavigateUp: () -> Unit,
    onSuccess: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val dimens = LocalDimens.current

    // Every view-model value used below comes from this one read: the email, password errors,
    // loading flag and error alert.
    val state = viewModel.state

    // Kept with remember, so the text survives recomposition but not recreation of the screen. The
    // view model never sees it until the button is clicked.
    var password by remember {
        mutableStateOf("")
    }

    // The constant key means the effect starts once when the screen enters composition and is
    // cancelled when it leaves. collect suspends for as long as the flow stays open, so the
    // tracking call has to come before it or it would not run.
    LaunchedEffect(true) {
        viewModel.trackPasswordFormViewed()
        viewModel.uiEvent.collect { event ->
            if (event is AlvoriaSignUpUiEvent.SignUpWithPasswordSuccess) {
                // Any event other than password sign-up success is ignored here. onSuccess runs
                // before showSnackbar because showSnackbar suspends until the snackbar is
                // dismissed or times out, and running it first would hold up the success callback.
                onSuccess()
                snackbarHostState.showSnackbar(context.getString(R.string.success))
            }
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        PageHeader(
            title = stringResource(id = R.string.enter_your_password),
            showBackButton = true,
            onNavigateUp = onNavigateUp
        )
        // weight(1f) gives this column all height left over by the header, the button and the
        // bottom spacer, which keeps the button at the bottom. verticalScroll lets the body scroll
        // when it does not fit.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(start = 30.dp, end = 30.dp, top = 10.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = CoreR.drawable.alvoria_logo),
                modifier = Modifier.height(40.dp),
                contentDescription = ""
            )

            Text(
                text = stringResource(R.string.create_your_alvoria_password),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = dimens.splashScreenMessageFontSize,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append(stringResource(R.string.create_account_password_info_prefix))
                    }
                    withStyle(
                        style = SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = dimens.splashScreenMessageFontSize,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // The spaces on both sides keep the bold email apart from the
                        // normal-weight prefix and suffix around it.
                        append(" ${state.email} ")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = dimens.splashScreenMessageFontSize,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append(stringResource(R.string.create_account_password_info_suffix))
                    }
                },
                lineHeight = dimens.splashScreenMessageLineHeight
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The field only updates the local password. A null error list becomes an empty list,
            // so the field then shows no errors.
            FormEntryTextField(
                modifier = Modifier.fillMaxWidth(),
                value = password,
                placeholder = stringResource(R.string.password),
                onValueChanged = { password = it },
                keyboardType = KeyboardType.Password,
                errors = state.passwordErrors ?: listOf()
            )
        }
        // The button sits outside the scrolling column, so it stays in place while the body
        // scrolls. The click sends whatever password is typed at that moment, and no check is done
        // here first.
        PrimaryFormButton(
            text = stringResource(R.string.create_your_account),
            modifier = Modifier.padding(start = 30.dp, end = 30.dp),
            onClick = {
                viewModel.createAccount(password, context)
            }
        )
        Spacer(modifier = Modifier.height(30.dp))
    }

    // Emitted after the main column, so it is composed later than the form content.
    if (state.isLoading) {
        LoadingScreen()
    }
    // The alert is shown only while errorAlert is non-null. Its title and message are resolved to
    // strings with the current context, and dismissing it calls dismissError on the view model.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = viewModel::dismissError
        )
    }
}

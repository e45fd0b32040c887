/*
 * Shows the two-factor authentication intro page and forwards a "send code" tap to the view model,
 * moving on once the view model reports success. The view model is the single source of what the
 * page shows: the message, the button label, the loading flag and any error alert all come from
 * its state. Completion is not read from state. It arrives as a one-off UIEvent and is turned into
 * the onContinue callback. The isSignUp flag is pushed into the view model and also decides
 * whether a back header is drawn.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun TwoFactorAuthSplashScreen(
    viewModel: TwoFactorAuthSplashViewModel = hiltViewModel(),
    isSignUp: Boolean,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onContinue: () -> Unit
) {
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    val context = LocalContext.current
    val state = viewModel.state
    // Written on every recomposition, so the view model always holds the caller's current flag
    // before sendCode can be tapped.
    viewModel.isSignUp = isSignUp
    // Keyed on a constant, so collection starts once when the screen enters composition and stops
    // when it leaves. Events other than UIEvent.Success are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            if (it is UIEvent.Success) {
                onContinue()
            }
        }
    }
    // Only the bottom inset is applied here. The top inset reaches the layout solely through the
    // header, so the sign-up variant gets no top padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // In the sign-up flow there is no header and therefore no back action; only the outer
        // navigation can leave the page.
        if (!isSignUp) {
            PageHeader(
                title = stringResource(id = R.string.setup_account_security),
                topPadding = paddingValues.calculateTopPadding(),
                style = PageHeaderStyle.BASIC,
                action = PageHeaderAction.Back(onClick = onNavigateUp)
            )
        }
        // weight(1f, true) gives this column all height left after the header and button, which
        // keeps the button at the bottom. The message is centred when it fits and scrolls when it
        // does not.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .verticalScroll(rememberScrollState())
                .padding(30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.verify_your_identity),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight
            )
            Spacer(Modifier.height(10.dp))
            Text(
                text = state.message.asString(context),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenMessageFontSize,
                fontWeight = FontWeight.Normal
            )
        }
        // The button only starts sendCode. Its outcome comes back through state (loading, error)
        // or through the Success event collected above.
        PrimaryFormButton(
            text = state.button.asString(context),
            modifier = Modifier.padding(
                start = 30.dp, top = 30.dp, end = 30.dp,
                bottom = dimens.buttonMinimumBottomPadding
            ),
            onClick = { viewModel.sendCode() }
        )
    }
    // The loading screen is composed only while the state flag is true.
    if (state.isLoading) {
        LoadingScreen()
    }
    // The alert exists only while errorAlert is non-null. Dismissing it delegates to dismissAlert
    // on the view model.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.dismissAlert() },
        )
    }
}

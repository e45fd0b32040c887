/*
 * Shows the sign-up terms step: a header with a back action, the terms page in a WebView, and a
 * continue button area, with a loading screen and alert dialogs layered on top according to the
 * view model's state. On first composition it starts collecting the view model's one-shot UI
 * events. Navigation and success events go to the caller's callbacks, and URL events go to the
 * system as a view intent. While termsUrl is blank it asks the view model to fetch it and shows
 * the loading screen, so the WebView appears only once a non-blank URL exists.
 */
package com.alvoria.onboarding_presentation.sign_up

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.misc.ButtonArea
import com.alvoria.core_ui.extensions.bottomFade
import com.alvoria.core_ui.extensions.fadingEdge
import com.alvoria.core_ui.theme.localAlvoriaColors
import com.alvoria.onboarding_presentation.R

@Composable
fun SignUpTermsScreen(
    viewModel: SignUpViewModel,
    paddingValues: PaddingValues,
    onBackClicked: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onSignUpCompleted: () -> Unit
) {
    val state = viewModel.state
    val colours = localAlvoriaColors.current
    val context = LocalContext.current

    // The bottom inset pads the whole layout so the button area clears the system bars, while the
    // top inset is handed to the header instead.
    val bottomPadding = paddingValues.calculateBottomPadding()

    // The constant key starts this collector once, when the screen enters composition, and cancels
    // it when the screen leaves; recompositions do not restart it, so each emitted event is
    // handled a single time.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> {
                    onNavigate.invoke(event)
                }
                is UIEvent.Success -> {
                    onSignUpCompleted.invoke()
                }

                is UIEvent.OpenUrl -> {
                    // A bare ACTION_VIEW lets the system pick a handler for the URL. If nothing can
                    // open it, the ActivityNotFoundException is ignored.
                    val customTabIntent = Intent(Intent.ACTION_VIEW)
                    customTabIntent.data = Uri.parse(event.url)
                    try {
                        context.startActivity(customTabIntent)
                    } catch (_: ActivityNotFoundException) {
                    }
                }

                else -> {

                }
            }
        }
    }

    val signUpTermsScreen = Modifier
        .fillMaxSize()
        .background(colours.pageBackground)
        .padding(bottom = bottomPadding)

    ConstraintLayout(
        modifier = signUpTermsScreen
    ) {

        // The web view is anchored to both the header and the button area, but neither of them
        // refers to the web view, so the layout still resolves when the web view is left out.
        val (header, termsWebView, buttonArea) = createRefs()

        val topPadding = paddingValues.calculateTopPadding()

        PageHeader(
            modifier = Modifier.constrainAs(header) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            action = PageHeaderAction.Back(onClick = onBackClicked),
            style = PageHeaderStyle.BASIC,
            topPadding = topPadding,
            title = stringResource(id = R.string.terms_conditions)
        )

        // With fillToConstraints the web view takes exactly the height between the header's bottom
        // and the button area's top, not its content height.
        val bodyHeight = Dimension.fillToConstraints

        if (state.termsUrl.isNotBlank()) {
            // The gradient depends on the current configuration and is applied as a fading edge
            // over the web view.
            val gradient = Brush.bottomFade(LocalConfiguration.current)

            // The factory builds the WebView once. The update block reruns whenever the state
            // changes, but only a new termsUrl reloads the page.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        setBackgroundColor(android.graphics.Color.WHITE)
                        settings.javaScriptEnabled = true
                        webViewClient = TermsWebViewClient()
                        settings.domStorageEnabled = true
                        // Insecure subresources on a secure page are blocked instead of loaded.
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        settings.setSupportMultipleWindows(false)
                        // Together with the wide viewport below, the page lays out at its own
                        // viewport width and is then zoomed out to fit the view.
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true
                        settings.setSupportZoom(true)
                    }
                },
                update = { webView ->
                    if (webView.tag != state.termsUrl) {
                        // The tag remembers the URL already loaded. For example, if only isLoading
                        // flips, the tag still matches and nothing reloads; a different termsUrl
                        // fails the check and triggers one loadUrl.
                        webView.tag = state.termsUrl
                        webView.loadUrl(state.termsUrl)
                    }
                },
                modifier = Modifier
                    .constrainAs(termsWebView) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                        top.linkTo(header.bottom)
                        bottom.linkTo(buttonArea.top)

                        width = Dimension.fillToConstraints
                        height = bodyHeight
                    }
                    .fadingEdge(gradient)
            )
        }

        val termsText = stringResource(R.string.terms_info)
        val btnText = stringResource(id = com.alvoria.core_ui.R.string.continue_btn)

        // The click hands the context to the view model and reads no result here; any outcome
        // reaches this screen only through state or the event flow collected above.
        ButtonArea(
            modifier = Modifier.constrainAs(buttonArea) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)

                bottom.linkTo(parent.bottom)
            },
            onClick = {
                viewModel.agreeToTerms(context)
            },
            title = btnText,
            text = termsText
        )
    }

    when {
        // This effect lives inside the branch, so the fetch runs on entering it and runs again if
        // termsUrl later turns blank and the branch re-enters composition.
        state.termsUrl.isBlank() -> {
            LaunchedEffect(true) {
                viewModel.fetchTermsUrl()
            }
            LoadingScreen()
        }

        // Because when picks the first matching branch, this loading screen is reached only when a
        // URL is already present.
        state.isLoading -> LoadingScreen()

    }

    if (state.errorAlert != null) {
        ErrorAlert(
            title = state.errorAlert.title.asString(context),
            message = state.errorAlert.message.asString(context),
            onDismiss = viewModel::dismissAlert
        )
    }

    // This check is separate from the error alert, so both dialogs can be composed at once; either
    // one is dismissed through dismissAlert.
    if (state.expiredEmailAlert != null) {
        Prompt(
            title = state.expiredEmailAlert.title.asString(context),
            message = state.expiredEmailAlert.message.asString(context),
            actions = state.expiredEmailAlert.actions,
            onDismiss = { viewModel.dismissAlert() },
        )
    }
}

/*
 * Shows the terms page in a WebView once the view model's state holds a non-blank URL, with a
 * continue button that sends the agree event back to the view model. One-shot success events from
 * the view model's event stream are passed to onSuccess. Each time the screen resumes, the shared
 * progress header is set from the state's progress value. A loading overlay and an error alert are
 * drawn over the page from the same state.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.terms

import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.model.onboarding.OnboardingSectionResult
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.launch_effects.ScreenResumeLaunchedEffect
import com.alvoria.core_ui.components.misc.ButtonArea
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.onboarding_presentation.sign_up.TermsWebViewClient

@Composable
fun TermsOfServiceScreen(
    viewModel: TermsOfServiceViewModel = hiltViewModel(),
    onboardingProgressState: ProgressHeaderState,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onSuccess: (OnboardingSectionResult) -> Unit
) {
    val uiState = viewModel.state

    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current

    // The constant key starts collection once per composition and keeps it running until the
    // screen leaves composition, so recompositions do not restart it.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is TermsOfServiceUiEvent.Success -> {
                    onSuccess.invoke(event.result)
                }
            }
        }
    }

    // Runs on each resume rather than once, so the header shows this step's progress again after
    // returning from a later step.
    ScreenResumeLaunchedEffect {
        onboardingProgressState.updateProgress(uiState.onboardingProgress)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {
        // While the URL is blank, neither the WebView nor the button is composed, so the user
        // cannot agree before a page is known.
        if (uiState.termsUrl.isNotBlank()) {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        setBackgroundColor(Color.WHITE)
                        settings.javaScriptEnabled = true
                        webViewClient = TermsWebViewClient()

                        // allows domStorage to be writable
                        settings.domStorageEnabled = true
                        // Pages loaded over HTTPS cannot pull in HTTP subresources.
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        settings.setSupportMultipleWindows(false)
                        // Together with the wide viewport below, this zooms out so that the page's
                        // full width fits the screen on first load.
                        settings.loadWithOverviewMode = true
                        settings.useWideViewPort = true
                        settings.setSupportZoom(true)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true),
                update = { webView ->
                    if (webView.tag != uiState.termsUrl) {
                        // The tag remembers the last loaded URL, so recompositions with an
                        // unchanged URL do not reload the page. For example, if state goes from
                        // "a" to "a", no load happens; if it goes from "a" to "b", the tag becomes
                        // "b" and "b" is loaded.
                        webView.tag = uiState.termsUrl
                        webView.loadUrl(uiState.termsUrl)
                    }
                }
            )
            ButtonArea(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = paddingValues.calculateBottomPadding()),
                text = stringResource(id = R.string.terms_info),
                title = stringResource(id = com.alvoria.core_ui.R.string.continue_btn),
                onClick = {
                    viewModel.onEvent(TermsOfServiceEvent.OnAgreeToTerms)
                }
            )
        }
    }

    // This is drawn after the column, so it covers the page while loading.
    if (uiState.isLoading) {
        LoadingScreen()
    }

    // The alert is shown while the state holds one, and dismissing it is reported to the view
    // model as OnDismissAlert.
    uiState.errorAlert?.let {
        ErrorAlert(title = it.title.asString(context), message = it.message.asString(context)) {
            viewModel.onEvent(TermsOfServiceEvent.OnDismissAlert)
        }
    }
}

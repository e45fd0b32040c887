/*
 * Shows a login web page in an embedded WebView and turns what happens there into view-model
 * events. The screen reads its state from NHSLoginViewModel, collects one-off UI events to
 * navigate up or report an onboarding result, and copies header progress into the shared progress
 * header. A custom web client blocks loading of the Alvoria base URL and its postlogin page. After
 * each page finishes, it looks for an auth cookie to pass to the view model and may insert an
 * email through JavaScript. While cookies are being deleted, the WebView is left out and a loading
 * screen shows instead.
 */
package com.alvoria.nhs_auth_presentation.login

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.alvoria.alvoria_user_domain.model.onboarding.OnboardingSectionResult
import com.alvoria.alvoria_user_domain.util.AlvoriaCookieProvider
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.WebView
import com.kevinnzou.web.rememberWebViewState

@Composable
fun NHSLoginScreen(
    viewModel: NHSLoginViewModel,
    onboardingProgressState: ProgressHeaderState?,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onSuccess: (OnboardingSectionResult) -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val state = viewModel.state
    val context = LocalContext.current

    // Keyed on the constant true, so collection starts once when the screen enters composition and
    // is cancelled when it leaves; recomposition does not restart it.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is NHSLoginUiEvent.NavigateUp -> onNavigateUp()
                is NHSLoginUiEvent.Success -> onSuccess(uiEvent.result)
            }
        }
    }

    // Re-runs each time headerProgress changes; when onboardingProgressState is null there is no
    // header to update and nothing happens.
    LaunchedEffect(state.headerProgress) {
        onboardingProgressState?.updateProgress(state.headerProgress)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        val webViewState = rememberWebViewState(state.url)

        // remember has no keys, so one client instance is kept for the whole time this Box stays
        // composed.
        val client = remember {
            object : AccompanistWebViewClient() {
                // Loading of the Alvoria base URL and its post-login page is intercepted
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // Returning true tells the WebView the app has handled the URL, so the page is
                    // not loaded. Matching is exact string equality, and the second URL is
                    // alvoriaBaseUrl followed directly by postlogin with no separator added.
                    return if (request?.url?.toString().orEmpty() != state.alvoriaBaseUrl &&
                        request?.url?.toString()
                            .orEmpty() != "${state.alvoriaBaseUrl}postlogin"
                    ) {
                        super.shouldOverrideUrlLoading(view, request)
                    } else {
                        true
                    }
                }

                override fun onPageStarted(
                    view: WebView,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    // Cookies, including third-party ones for this WebView, are enabled before
                    // every page starts so the login pages can store their session cookies.
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setAcceptThirdPartyCookies(view, true)
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)

                    // getCookie returns every cookie for the URL as one string, or null; it goes
                    // to the provider as a single-item list without being split.
                    val cookieString =
                        CookieManager.getInstance().getCookie(url)

                    val cookies = listOf(cookieString)

                    val authCookie = AlvoriaCookieProvider.authCookie(cookies)

                    if (!authCookie.isNullOrBlank()) {
                        // Keep only the name=value part, dropping cookie attributes
                        val modifiedAuthCookie = authCookie.split(";").first()
                        // This runs on every finished page where the cookie is found, so the view
                        // model can receive the same cookie more than once.
                        viewModel.onEvent(
                            NHSLoginEvent.OnCookieRetrieved(
                                modifiedAuthCookie,
                                context
                            )
                        )
                    }

                    // evaluateJavascript returns results as JSON text, so a missing element comes
                    // back as the string "null" or "undefined". hasInsertedEmail, set through
                    // OnEmailInserted, makes the insert happen at most once.
                    state.insertEmailJavascript?.let { js ->
                        view.evaluateJavascript(js.elementCheck) { element ->
                            if (!viewModel.hasInsertedEmail && element != "null" && element != "undefined") {
                                view.evaluateJavascript(js.insert) {}
                                viewModel.onEvent(NHSLoginEvent.OnEmailInserted)
                            }
                        }
                    }
                }
            }
        }

        // While deletingCookies is true the WebView is not composed at all; a new one is created
        // from webViewState once the flag clears.
        if (!state.deletingCookies) {
            WebView(
                state = webViewState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                captureBackPresses = false,
                onCreated = { webView ->
                    webView.apply {
                        setBackgroundColor(android.graphics.Color.WHITE)
                        // JavaScript must be on for the evaluateJavascript calls in onPageFinished
                        // to run. File access is off and mixed content is refused.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        settings.allowContentAccess = true
                        settings.allowUniversalAccessFromFileURLs = false
                        settings.allowFileAccessFromFileURLs = false
                        settings.allowFileAccess = false
                    }
                },
                client = client
            )
        }
    }

    // Drawn after the Box, so the loading screen sits on top of the web view and also covers the
    // time while cookies are being deleted.
    if (state.isLoading || state.deletingCookies) {
        LoadingScreen()
    }

    // The alert stays visible while errorAlert is non-null; dismissing it sends
    // OnDismissErrorAlert to the view model.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
            onDismiss = { viewModel.onEvent(NHSLoginEvent.OnDismissErrorAlert) }
        )
    }
}

/*
 * Shows the NHS login as a web page and turns the cookie it leaves behind into a login event for
 * the view model. A launched effect feeds the view model's UI events into an
 * NHSLoginUiEventCollector, which runs the navigation callbacks. The web client turns on cookie
 * storage when a page starts and, when a page finishes, reads the cookies for that URL and sends
 * any auth cookie to the view model. The web view is left out while state.deletingCookies is set,
 * a loading overlay covers the screen while loading or deleting, and the error alert is dismissed
 * through an event.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.form

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.alvoria.alvoria_user_domain.util.AlvoriaCookieProvider
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.WebView
import com.kevinnzou.web.rememberWebViewState

@Composable
fun NHSLoginScreen(
    viewModel: NHSLoginViewModel,
    onNavigateUp: () -> Unit,
    onSuccess: () -> Unit,
    onSelectOrganisation: () -> Unit,
    onGoToConversation: (Long) -> Unit,
    onAgreeToTerms: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val state = viewModel.state
    val context = LocalContext.current

    // Keyed on a constant, so collection starts once when the screen enters composition and stays
    // suspended for as long as it remains there.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect(
            NHSLoginUiEventCollector(
                onNavigateUp,
                viewModel,
                onAgreeToTerms,
                onGoToConversation,
                onSuccess,
                onSelectOrganisation,
                snackbarHostState,
                context
            )
        )
    }

    val webViewState = rememberWebViewState(url = state.url)
    val webClient =
        remember {
            object : AccompanistWebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // A null request or URL becomes an empty string so the comparison below always
                    // works on a non-null value.
                    val url = request?.url?.toString() ?: ""
                    // Block navigation back to the base URL so the login flow stays in place
                    return if (url == state.alvoriaBaseUrl) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }

                override fun onPageStarted(
                    view: WebView,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    val cookieManager = CookieManager.getInstance()

                    cookieManager.setAcceptCookie(true)
                    cookieManager.setAcceptThirdPartyCookies(view, true)

                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(
                    view: WebView,
                    url: String?,
                ) {
                    super.onPageFinished(view, url)
                    CookieManager.getInstance().apply {
                        // getCookie returns every cookie for the URL as one string or null, and
                        // AlvoriaCookieProvider picks the auth cookie from it; a null or blank
                        // result sends nothing, while a result of "a=1; Path=/" sends "a=1".
                        val cookie = AlvoriaCookieProvider.authCookie(listOf(getCookie(url)))
                        if (!cookie.isNullOrBlank()) {
                            // Only the part before the first ';' is passed on
                            viewModel.onEvent(NHSLoginEvent.OnCookieRetrieved(cookie.split(";").first(), context))
                        }
                    }
                }
            }
        }

    // deletingCookies defaults to true, so the web view only appears once the view model clears
    // it.
    if (!state.deletingCookies) {
        WebView(
            state = webViewState,
            modifier = Modifier.fillMaxSize(),
            client = webClient,
            onCreated = {
                it.settings.javaScriptEnabled = true
                it.settings.domStorageEnabled = true
                it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                it.settings.allowContentAccess = true
                it.settings.allowUniversalAccessFromFileURLs = false
                it.settings.allowFileAccess = false
            }
        )
    }

    // Drawn after the web view, so the loading screen sits on top of it.
    if (state.isLoading || state.deletingCookies) {
        LoadingScreen()
    }

    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onConfirm = { viewModel.onEvent(NHSLoginEvent.OnDismissErrorAlert) }
        )
    }
}

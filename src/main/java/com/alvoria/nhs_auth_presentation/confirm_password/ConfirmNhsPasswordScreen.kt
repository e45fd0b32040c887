/*
 * Shows a web view for confirming the NHS password and passes the resulting auth cookie to
 * ConfirmNhsPasswordViewModel, whose state drives what is drawn. The web view client blocks loads
 * of the base URL and its postlogin page. After each page finishes, it reads the auth cookie and
 * sends it as OnCookieRetrieved. It can also fill in an email once through the view model's
 * scripts. The view model's UI events pick the way out: NavigateUp calls onNavigateUp and Success
 * calls onSuccess.
 */
package com.alvoria.nhs_auth_presentation.confirm_password

import android.graphics.Bitmap
import android.graphics.Color
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_user_domain.util.AlvoriaCookieProvider
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.WebView
import com.kevinnzou.web.rememberWebViewState

@Composable
fun ConfirmNhsPasswordScreen(
    viewModel: ConfirmNhsPasswordViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: (() -> Unit)?,
    onSuccess: () -> Unit
) {

    val state = viewModel.state
    val context = LocalContext.current

    // With a constant key the collector starts once when the screen enters composition and runs
    // until it leaves. Events other than NavigateUp and Success are ignored.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.NavigateUp) {
                // onNavigateUp is nullable, so NavigateUp does nothing when no callback is given.
                onNavigateUp?.invoke()
            } else if (event is UIEvent.Success) {
                onSuccess()
            }
        }
    }

    val rememberedWebViewState = rememberWebViewState(url = state.url)
    val rememberedWebViewClient = remember {
        object : AccompanistWebViewClient() {
            // Keeps the web view from loading the base URL or its post-login page
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Only exact string matches are blocked. The same URL with a query string added
                // goes to the default handling. Returning true keeps the web view on its current
                // page.
                return if (request?.url?.toString() ?: "" != state.alvoriaBaseUrl &&
                    request?.url?.toString() ?: "" != "${state.alvoriaBaseUrl}postlogin"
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
                // Cookie storage, including third-party cookies for this view, is turned on before
                // every page load so that onPageFinished can read cookies set during login.
                CookieManager.getInstance().setAcceptCookie(true)
                CookieManager.getInstance().setAcceptThirdPartyCookies(view, true)
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                val cookiesAvailable =
                    AlvoriaCookieProvider.authCookie(
                        listOf(CookieManager.getInstance().getCookie(url))
                    )
                if (!cookiesAvailable.isNullOrBlank()) {
                    // Keeps only the text before the first semicolon: "a=1; b=2" gives "a=1". A
                    // string without a semicolon is kept whole.
                    val modifiedCookies = cookiesAvailable.split(";").first()
                    viewModel.onEvent(
                        ConfirmNhsPasswordEvent.OnCookieRetrieved(
                            cookie = modifiedCookies,
                            context = context
                        )
                    )
                }
                // The check script's result arrives as a JSON-encoded string, so a missing element
                // shows up as the text "null" or "undefined".
                if (state.insertEmailJavascript != null) {
                    view.evaluateJavascript(
                        state.insertEmailJavascript.elementCheck,
                    ) {
                        // hasInsertedEmail stops later page loads from inserting the email again
                        // once OnEmailInserted has been handled.
                        if (!viewModel.hasInsertedEmail && it != "null" && it != "undefined"){
                            view.evaluateJavascript(
                                state.insertEmailJavascript.insert,
                            ) {
                        }
                            viewModel.onEvent(ConfirmNhsPasswordEvent.OnEmailInserted)
                        }
                    }
                }

            }
        }
    }

    // While cookies are being deleted, the web view is left out of composition, so it is created
    // anew afterwards.
    if (!state.deletingCookies) {
        WebView(
            state = rememberedWebViewState,
            client = rememberedWebViewClient,
            onCreated = {
                it
                    .apply {
                        setBackgroundColor(Color.WHITE)
                        settings.apply {
                            // JavaScript must stay on for the evaluateJavascript calls in
                            // onPageFinished to run.
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                            allowContentAccess = true
                            allowUniversalAccessFromFileURLs =
                                false
                            allowFileAccess = false
                        }
                    }
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding()
                )
        )
    }

    // Drawn after the web view, so the loading screen covers it.
    if (state.isLoading || state.deletingCookies) LoadingScreen()

    // The alert stays until the view model clears errorAlert in response to OnDismissErrorAlert.
    if (state.errorAlert != null) {
        ErrorAlert(
            title = state.errorAlert.title.asString(context),
            message = state.errorAlert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(
                    ConfirmNhsPasswordEvent.OnDismissErrorAlert,
                )
            },
        )
    }
}

/*
 * Hosts a web form in a WebView, pre-filled with the names and email from the view model's state.
 * The form URL loads once through the navigator unless saved WebView state is restored. A custom
 * client calls formCompleted when a finished page load matches the submission address. On leaving,
 * the time spent on screen goes to trackDuration in milliseconds.
 */
package com.alvoria.alvoria_web_presentation.scribe.register_interest

import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.WebView
import com.kevinnzou.web.WebViewNavigator
import com.kevinnzou.web.rememberSaveableWebViewState
import com.kevinnzou.web.rememberWebViewNavigator

@Composable
fun ScribeFormScreen(model: ScribeFormViewModel = hiltViewModel()) {
    val state = model.state
    val webViewState = rememberSaveableWebViewState()
    val webViewNavigatorState: WebViewNavigator = rememberWebViewNavigator()

    // Remembered so recomposition keeps the first timestamp; opened at 10,000 ms and disposed at
    // 25,000 ms reports 15,000.
    val startTime = remember { System.currentTimeMillis() }
    DisposableEffect(Unit) {
        onDispose { model.trackDuration(System.currentTimeMillis() - startTime) }
    }

    // Each value is URI-encoded so spaces or an ampersand cannot break the query, e.g. "Anne
    // Marie" becomes Anne%20Marie; empty defaults give empty parameters.
    val url =
        "https://form.jotform.com/ExampleOrg/mobile-scribefom?name[first]=${Uri.encode(state.firstName)}&name[last]=${Uri.encode(state.lastName)}&email=${Uri.encode(state.email)}"

    // Keyed on the navigator, so it runs once per navigator; the null check skips loading when
    // state was restored, keeping the page the user had.
    LaunchedEffect(webViewNavigatorState) {
        if (webViewState.viewState == null) {
            webViewNavigatorState.loadUrl(url)
        }
    }

    // Remembered so the same client instance is passed to the WebView on every recomposition.
    val webViewClient = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                view.settings.setSupportZoom(false)
                // Reaching the submission page means the form was sent
                if (url == "https://eu-submit.jotform.com/ExampleOrg/mobile-scribefom") {
                    model.formCompleted()
                }
            }
        }
    }

    // imePadding pads for the on-screen keyboard so it does not cover form fields at the bottom.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAlvoriaColors.current.secondaryPageBackground)
            .imePadding()
    ) {
        WebView(
            state = webViewState,
            modifier = Modifier.fillMaxSize(),
            navigator = webViewNavigatorState,
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
                webView.settings.setSupportZoom(false)
                webView.settings.domStorageEnabled = true
                webView.settings.databaseEnabled = true
                webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                webView.settings.allowContentAccess = true
                webView.settings.allowUniversalAccessFromFileURLs = false
                webView.settings.allowFileAccess = false
                webView.settings.allowFileAccessFromFileURLs = false
            },
            client = webViewClient
        )
    }
}

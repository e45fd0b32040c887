package com.alvoria.core_ui.components.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.kevinnzou.web.AccompanistWebChromeClient
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.WebViewNavigator
import com.kevinnzou.web.WebViewState
import com.kevinnzou.web.rememberWebViewNavigator

/**
 * A WebView whose view outlives the composition: leaving the screen detaches it instead of
 * destroying it, so a cached WebView from factory keeps its page and can be shown again.
 */
@Composable
fun PersistentWebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
    factory: (Context) -> WebView,
) {
    com.kevinnzou.web.WebView(
        state = state,
        modifier = modifier,
        navigator = navigator,
        onDispose = { (it.parent as? ViewGroup)?.removeView(it) },
        client = client,
        chromeClient = chromeClient,
        factory = { context -> factory(context).also { (it.parent as? ViewGroup)?.removeView(it) } },
    )
}

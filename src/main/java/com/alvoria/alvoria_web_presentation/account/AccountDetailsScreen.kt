/*
 * Shows the account page in a web view under the app's page header, with a loading screen until
 * the view model reports that loading is done. The view model's state decides what is drawn. While
 * isLoading is true, only the header and the loading screen appear. Once it turns false, a
 * saveable web view state and a navigator are remembered, the URL is loaded once, and a client
 * runs the view model's script after every finished page. The bottom padding changes with the
 * keyboard.
 */
package com.alvoria.alvoria_web_presentation.account

import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_web_presentation.R
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.WebView
import com.kevinnzou.web.rememberSaveableWebViewState
import com.kevinnzou.web.rememberWebViewNavigator

@Suppress("DEPRECATION")
@Composable
fun AccountDetailsScreen(
    viewModel: AccountDetailsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
) {
    // Reading state here subscribes this composable to the view model's snapshot state, so the
    // change of isLoading recomposes the screen.
    val state = viewModel.state
    val isKeyboardVisible = isKeyboardVisible()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAlvoriaColors.current.secondaryPageBackground)
            .imePadding()
            .padding(
                bottom =
                    if (isKeyboardVisible) {
                        0.dp
                    } else {
                        paddingValues.calculateBottomPadding()
                    },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.account),
            action = PageHeaderAction.Back(onClick = onNavigateUp),
        )

        // The web view is composed only after loading ends, so url and javascript are read only
        // after the view model's cookie step has called back.
        if (!state.isLoading) {
            val webViewState = rememberSaveableWebViewState()
            val navigator = rememberWebViewNavigator()

            // Only load the page the first time; a restored state keeps its own page
            LaunchedEffect(navigator) {
                if (webViewState.viewState == null) {
                    navigator.loadUrl(state.url)
                }
            }

            @Suppress("DEPRECATION")
            val webViewClient =
                remember {
                    // Remembered with no keys, so the client and the state value it captured are
                    // kept for the life of this composition. The script runs after every finished
                    // page, including later navigations, and its result is ignored.
                    object : AccompanistWebViewClient() {
                        override fun onPageFinished(
                            view: WebView,
                            url: String?,
                        ) {
                            super.onPageFinished(view, url)
                            view.settings.setSupportZoom(false)
                            view.evaluateJavascript(state.javascript) {}
                        }
                    }
                }
            // The settings in onCreated are applied once, to the newly created view; zoom is
            // switched off again in onPageFinished.
            WebView(
                state = webViewState,
                modifier = Modifier.fillMaxSize(),
                navigator = navigator,
                onCreated = {
                    it.setBackgroundColor(Color.WHITE)
                    it.settings.javaScriptEnabled = true
                    it.settings.setSupportZoom(false)
                    it.settings.domStorageEnabled = true
                    it.settings.databaseEnabled = true
                    it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    it.settings.allowContentAccess = true
                    it.settings.allowUniversalAccessFromFileURLs = false
                    it.settings.allowFileAccess = true
                    it.settings.allowFileAccessFromFileURLs = false
                },
                client = webViewClient,
            )
        }
    }
    // While loading, the column holds only the header, and the loading screen is emitted after it.
    if (state.isLoading) {
        LoadingScreen()
    }
}

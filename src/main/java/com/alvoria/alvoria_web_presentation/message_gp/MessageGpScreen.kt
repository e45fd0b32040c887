/*
 * Shows a web page from the view model's state inside a WebView, under a page header, with file
 * picking from the gallery, downloads and an optional walkthrough sheet. While state.isLoading is
 * true, only the header and LoadingScreen appear. isAppDomainUrl decides which navigations stay in
 * the WebView, which permission requests are granted and which downloads get the auth header.
 * Links to other domains go to the view model, and any UIEvent.OpenUrl it emits is opened in an
 * outside app. The view model's galleryCallback is shared: the chrome client stores the WebView's
 * pending file callback there, and the gallery launcher's result completes it.
 */
package com.alvoria.alvoria_web_presentation.message_gp

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_web_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.components.tooltip.InfoSheet
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.kevinnzou.web.AccompanistWebChromeClient
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.WebView
import com.kevinnzou.web.rememberSaveableWebViewState
import com.kevinnzou.web.rememberWebViewNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

private fun isAppDomainUrl(
    url: String,
    domain: String,
): Boolean {
    val uri = Uri.parse(url)
    // URLs with no host, such as relative or data: URLs, never match.
    val host = uri.host?.lowercase() ?: return false
    val domainHost = (Uri.parse(domain).host ?: domain).trim().trimStart('.').lowercase()
    // An empty domain matches nothing, and any non-https scheme is rejected, even on the same
    // host.
    if (domainHost.isEmpty() || !"https".equals(uri.scheme, ignoreCase = true)) return false
    return host == domainHost || host.endsWith(".$domainHost")
}

@Composable
internal fun MessageGpScreen(
    model: MessageGpViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
) {
    val state: MessageGpState = model.state
    val context: Context = LocalContext.current

    // On a pick, the URI is passed on as a one-element array; on cancel (null), an empty array is
    // passed, so the WebView's pending file request is still answered.
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri -> uri?.let { model.galleryCallback?.onReceiveValue(arrayOf(it)) } ?: model.galleryCallback?.onReceiveValue(arrayOf()) },
    )

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val keyboardVisible = isKeyboardVisible()

    // Keyed on a constant, so it collects uiEvent once for as long as the screen is composed; only
    // OpenUrl events are handled and all others are ignored.
    LaunchedEffect(true) {
        model.uiEvent.collect {
            if (it is UIEvent.OpenUrl) {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(it.url)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this link
                }
            }
        }
    }

    // imePadding already lifts content above the keyboard, so the outer bottom padding is dropped
    // while the keyboard shows to avoid a double gap.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(LocalAlvoriaColors.current.secondaryPageBackground)
                .imePadding()
                .padding(bottom = if (keyboardVisible) 0.dp else paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.message_gp),
            action = PageHeaderAction.Back(onClick = onNavigateUp),
            rightAction = PageHeaderAction.Info(onClick = { model.onEvent(MessageGpEvent.OnInfoButtonPressed) }),
        )

        // The web state and navigator are only created after loading ends, so state.url and
        // state.domain are read only once loading has finished.
        if (!state.isLoading) {
            val webState = rememberSaveableWebViewState()
            val navigator = rememberWebViewNavigator()

            LaunchedEffect(navigator) {
                // Loads the start URL only when there is no saved view state, so a restored page
                // is kept instead of being reset.
                if (webState.viewState == null) navigator.loadUrl(state.url)
            }

            // Built once without keys, so the client reads the `state` object captured by the
            // composition that created it.
            val webClient =
                remember {
                    object : AccompanistWebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?,
                        ): Boolean {
                            val newUrl: String? = request?.url?.toString()
                            // An off-domain URL is consumed (return true) and reported to the
                            // model, so the WebView stays on its page; null or on-domain URLs get
                            // the default handling.
                            if (newUrl != null && !isAppDomainUrl(newUrl, state.domain)) {
                                model.onEvent(MessageGpEvent.OnExternalLinkSelected(newUrl))
                                return true
                            } else {
                                return super.shouldOverrideUrlLoading(view, request)
                            }
                        }

                        override fun doUpdateVisitedHistory(
                            view: WebView,
                            url: String?,
                            isReload: Boolean,
                        ) {
                            // Each history change, including reloads, is reported to the model
                            // before the default handling runs.
                            url?.let { model.onEvent(MessageGpEvent.OnWebHistoryUpdated(it)) }
                            super.doUpdateVisitedHistory(view, url, isReload)
                        }

                        override fun onPageFinished(
                            view: WebView,
                            url: String?,
                        ) {
                            // Zoom is turned off again and state.javascript is run after each
                            // finished page load; the script's result is ignored.
                            super.onPageFinished(view, url)
                            view.settings.setSupportZoom(false)
                            view.evaluateJavascript(state.javascript) {}
                        }
                    }
                }

            val chromeClient =
                remember {
                    object : AccompanistWebChromeClient() {
                        /**
                         * Returning true means this code now owns filePathCallback and must answer
                         * it, which the gallery launcher does through model.galleryCallback. Only
                         * images are offered, whatever fileChooserParams asks for.
                         */
                        override fun onShowFileChooser(
                            webView: WebView?,
                            filePathCallback: ValueCallback<Array<Uri>>?,
                            fileChooserParams: WebChromeClient.FileChooserParams?,
                        ): Boolean {
                            model.galleryCallback = filePathCallback
                            galleryLauncher.launch("image/*")
                            return true
                        }

                        override fun onPermissionRequest(request: PermissionRequest?) {
                            // Every requested resource is granted to https origins on the app
                            // domain; other origins are denied, and a null request is ignored.
                            if (request != null && isAppDomainUrl(request.origin.toString(), state.domain)) {
                                request.grant(request.resources)
                            } else {
                                request?.deny()
                            }
                        }
                    }
                }

            // With captureBackPresses false, the back button is not used for web history, so back
            // navigation is left to the screen.
            WebView(
                state = webState,
                modifier = Modifier.fillMaxSize(),
                captureBackPresses = false,
                navigator = navigator,
                onCreated = { webView ->
                    webView.setBackgroundColor(Color.WHITE)
                    webView.settings.apply {
                        javaScriptEnabled = true
                        setSupportZoom(false)
                        domStorageEnabled = true
                        databaseEnabled = true
                        // HTTPS pages may not load plain-HTTP subresources.
                        mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        allowContentAccess = true
                        allowUniversalAccessFromFileURLs = true
                        allowFileAccess = true
                        allowUniversalAccessFromFileURLs = true
                        allowFileAccessFromFileURLs = true
                    }
                    webView.setDownloadListener { url, _, contentDisposition, mimetype, _ ->
                        // File name is taken from the Content-Disposition header
                        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
                        // Queues the file into the public Downloads folder and shows a system
                        // notification while it downloads and when it finishes.
                        val req = DownloadManager.Request(Uri.parse(url))
                        req.allowScanningByMediaScanner()
                        req.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        req.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                        // The auth header pair (name, value) is added only for downloads from the
                        // app domain, so credentials are not sent to other hosts.
                        if (isAppDomainUrl(url, state.domain)) {
                            val authHeader = model.authHeader()
                            req.addRequestHeader(authHeader.first, authHeader.second)
                        }
                        val manager: DownloadManager =
                            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        manager.enqueue(req)
                        // The snackbar text is fixed and is shown right after the request is
                        // queued, not when the download finishes.
                        GlobalScope.launch(Dispatchers.IO) { snackbarHostState.showSnackbar("Downloading attachment") }
                    }
                },
                client = webClient,
                chromeClient = chromeClient,
            )
        }
    }

    // While loading, the Column above holds only the header, and LoadingScreen is emitted after
    // it.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The sheet shows whenever state.walkthrough is non-null. Dismissing it sends the same
    // OnWalkthroughFinished event as the first button.
    state.walkthrough?.let { walkthrough ->
        ModalBottomSheet(
            onDismissRequest = {
                model.onEvent(MessageGpEvent.OnWalkthroughFinished)
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            val title = walkthrough.title.asString(context)
            // Each info pair keeps its first part as is and resolves the second to text with the
            // current context.
            val items = walkthrough.info.map { it.first to it.second.asString(context) }
            // Positional arguments: title, an empty second text, the items, the button label, then
            // the callbacks for finishing and closing the walkthrough.
            InfoSheet(
                title,
                "",
                items,
                stringResource(R.string.search_for_patient),
                { model.onEvent(MessageGpEvent.OnWalkthroughFinished) },
                { model.onEvent(MessageGpEvent.OnCloseWalkthrough) },
            )
        }
    }
}

/*
 * Shows a conversation attachment in a Compose-hosted WebView and turns any download the page
 * starts into a system DownloadManager request. While the view model's state reports loading, a
 * loading screen is shown; otherwise the state's URL is loaded through a remembered navigator. A
 * custom client rewrites the page's viewport after each page finishes. The download listener gets
 * a file name from the view model, adds the view model's auth header only for the base URL's host,
 * and enqueues the download. On success or failure it then shows a snackbar and navigates up.
 */
package com.alvoria.alvoria_web_presentation.attachment

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.alvoria.core_ui.components.LoadingScreen
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.WebView
import com.kevinnzou.web.rememberSaveableWebViewState
import com.kevinnzou.web.rememberWebViewNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
internal fun ConversationAttachmentScreen(
    viewModel: ConversationAttachmentViewModel,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit
) {
    val state = viewModel.state
    val context = LocalContext.current

    when {
        state.isLoading -> LoadingScreen()
        else -> {
            val webViewState = rememberSaveableWebViewState()
            val webViewNavigator = rememberWebViewNavigator()

            // Keyed on the URL, so the load runs on first composition and again only when the
            // state's URL changes, reusing the same navigator.
            LaunchedEffect(state.url) {
                webViewNavigator.loadUrl(state.url)
            }

            // Remembered so recompositions hand the WebView the same client instance instead of a
            // new one each time.
            val webClient = remember {
                object : AccompanistWebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)
                        // Zoom support was turned on in onCreated and is turned off again here
                        // after every finished page, so this later setting is the one in effect.
                        view.settings.setSupportZoom(false)
                        // Overrides the content of the page's viewport meta tag to control its scaling.
                        view.loadUrl(
                            "javascript:document.getElementsByName(\"viewport\")[0].setAttribute(\"content\", " +
                                    "\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=yes\");"
                        )
                    }
                }
            }

            // Back presses are not captured, so back goes to the surrounding screen instead of
            // through the page history.
            WebView(
                state = webViewState,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = paddingValues.calculateTopPadding(),
                        bottom = paddingValues.calculateBottomPadding()
                    ),
                captureBackPresses = false,
                navigator = webViewNavigator,
                onCreated = { webView ->
                    webView.setBackgroundColor(android.graphics.Color.WHITE)
                    webView.settings.javaScriptEnabled = true
                    webView.settings.loadWithOverviewMode = true
                    webView.settings.setSupportZoom(true)
                    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    webView.settings.setAllowContentAccess(true)
                    webView.settings.setAllowUniversalAccessFromFileURLs(false)
                    webView.settings.setAllowFileAccess(false)
                    webView.settings.setAllowFileAccessFromFileURLs(false)
                    webView.settings.setSupportMultipleWindows(true)
                    webView.settings.setUseWideViewPort(true)
                    webView.setInitialScale(1)


                    webView.setDownloadListener { downloadUrl, _, contentDisposition, _, _ ->
                        val attachmentFilename: String

                        try {
                            // Keeps only the part after the last forward slash, then after the
                            // last backslash. For example, "../docs/report.pdf" becomes
                            // "report.pdf" and "a\b.txt" becomes "b.txt".
                            attachmentFilename =
                                viewModel.attachmentFilename(contentDisposition)
                                    .substringAfterLast('/').substringAfterLast('\\')
                            // Rejects blank names and the "." and ".." directory names. A name
                            // ending in a slash, such as "dir/", strips to "" and fails here. The
                            // IllegalArgumentException that require throws is caught below and
                            // reported as a failed download.
                            require(attachmentFilename.isNotBlank() && attachmentFilename != "." && attachmentFilename != "..")
                            // Build Request object with filename and header added
                            val request = DownloadManager
                                .Request(Uri.parse(downloadUrl))
                                .apply {
                                    allowScanningByMediaScanner()
                                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                    // Saves the file under the public Downloads directory using
                                    // the stripped name.
                                    setDestinationInExternalPublicDir(
                                        Environment.DIRECTORY_DOWNLOADS,
                                        attachmentFilename
                                    )

                                    // Hosts are compared case-insensitively, so "Files.Host"
                                    // matches "files.host". Any other host gets no auth header.
                                    if (Uri.parse(downloadUrl).host.equals(Uri.parse(viewModel.buildRepository.alvoriaBaseUrl()).host, ignoreCase = true)) {
                                        // The view model returns the header as a pair, which is
                                        // destructured into name and value.
                                        val (headerKey, headerValue) = viewModel.authHeader()

                                        addRequestHeader(headerKey, headerValue)
                                    }
                                }

                            val downloadManager =
                                context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                            // The returned download id is not kept; the system service carries out
                            // the transfer on its own.
                            downloadManager.enqueue(request)

                            // showSnackbar suspends until the snackbar is dismissed or times out.
                            // Because of that, onNavigateUp runs only afterwards, switched to the
                            // main thread.
                            GlobalScope.launch(Dispatchers.IO) {
                                snackbarHostState.showSnackbar("Downloading attachment")
                                withContext(Dispatchers.Main) {
                                    onNavigateUp()
                                }
                            }
                        } catch (e: Exception) {
                            // Reached by any exception in the block above, whether from name
                            // checks, request building, header lookup or enqueueing. The user sees
                            // the failure message, then is sent up the same way.
                            GlobalScope.launch(Dispatchers.IO) {
                                snackbarHostState.showSnackbar("Failed to download attachment")
                                withContext(Dispatchers.Main) {
                                    onNavigateUp()
                                }
                            }
                        }
                    }
                },
                client = webClient
            )
        }
    }
}

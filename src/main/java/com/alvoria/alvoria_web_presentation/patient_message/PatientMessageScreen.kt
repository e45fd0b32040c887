/*
 * Hosts a web-based patient messaging page inside a Compose screen and connects it to native
 * Android features. The view model supplies the page URL, the allowed domain, the script to
 * inject, an auth header and the picker options, and it receives events for external links,
 * history changes, alerts and the walkthrough. When the page opens a file chooser, its
 * ValueCallback is parked in viewModel.galleryCallback. A bottom sheet then offers camera, gallery
 * or document, and the matching activity-result launcher hands the chosen Uri, or an empty array,
 * back to that callback. The domain check decides link handling, web permission grants and whether
 * downloads carry the auth header.
 */
package com.alvoria.alvoria_web_presentation.patient_message

import android.Manifest
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Environment
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_web_domain.model.MessageAttachmentType
import com.alvoria.alvoria_web_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.components.modal.ActionSheet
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

/**
 * Matches the URL's host against the domain, either exactly or as a subdomain, ignoring case. The
 * domain may be a full URL or a bare host; a bare host has no Uri host, so the raw string is used
 * after trimming a trailing slash and leading dots. Example: with domain "b.c", the hosts "a.b.c"
 * and "b.c" match, but "ab.c" does not, because the suffix test needs the leading dot. A URL
 * without a host returns false.
 */
private fun isAppDomain(url: String, domain: String): Boolean {
    val host = url.toUri().host?.lowercase() ?: return false
    val domainHost = (domain.toUri().host ?: domain).lowercase().trimEnd('/').trimStart('.')
    // Rejects an empty configured domain outright, so it can never act as a match.
    if (domainHost.isEmpty()) return false
    return host == domainHost || host.endsWith(".$domainHost")
}

@Composable
fun PatientMessageScreen(
    viewModel: PatientMessageViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onNavigateUp: () -> Unit
) {
    // The remembered web clients below capture this state object as read at their first
    // composition, so their domain and script reads come from that object.
    val state = viewModel.state
    val context = LocalContext.current

    // Answers the parked chooser callback with the picked Uri, or with an empty array on cancel,
    // so the page's pending chooser is resolved either way. The document launcher below follows
    // the same pattern.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        val cb = viewModel.galleryCallback
        if (uri != null && cb != null) {
            cb.onReceiveValue(arrayOf(uri))
        } else {
            cb?.onReceiveValue(emptyArray())
        }
    }

    val fileLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        val cb = viewModel.galleryCallback
        if (uri != null && cb != null) {
            cb.onReceiveValue(arrayOf(uri))
        } else {
            cb?.onReceiveValue(emptyArray())
        }
    }

    // TakePicture only reports whether it saved. The image Uri is read back from
    // viewModel.currentPhotoUri, which has to be the Uri that was passed to launch.
    val cameraLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture()) { saved ->
            val cb = viewModel.galleryCallback
            if (saved) {
                val uri = viewModel.currentPhotoUri
                if (uri != null && cb != null) {
                    cb.onReceiveValue(arrayOf(uri))
                } else {
                    cb?.onReceiveValue(emptyArray())
                }
            } else {
                cb?.onReceiveValue(emptyArray())
            }
        }

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val keyboardVisible = isKeyboardVisible()

    val actionSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the sheet open across configuration changes, while the callback it
    // serves lives in the view model.
    var isBottomSheetActive by rememberSaveable {
        mutableStateOf(false)
    }

    // The camera option sets this flag, and the effect further down launches the permission
    // request and then clears the flag, so a later selection can trigger it again.
    var requestCamera by remember { mutableStateOf(false) }
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // On grant the camera opens directly. On denial the chooser is answered with an
                // empty array, and the view model is told about the denial.
                cameraLauncher.launch(viewModel.createNewPhotoUri(context))
            } else {
                viewModel.galleryCallback?.onReceiveValue(arrayOf())
                viewModel.onEvent(PatientMessageEvent.OnCameraPermissionDenied)
            }
        }

    // Keyed on a constant, so UI events are collected once for as long as the screen stays in
    // composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { result ->
            when (result) {
                is UIEvent.OpenUrl -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = result.url.toUri()
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open this link
                    }
                }

                else -> {}
            }
        }
    }

    // Clearing the flag re-runs this effect once more, and that run does nothing because the flag
    // is then false.
    LaunchedEffect(requestCamera) {
        if (requestCamera) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
            requestCamera = false // reset
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAlvoriaColors.current.secondaryPageBackground)
            .imePadding()
            .padding(
                bottom = if (keyboardVisible) {
                    // imePadding already lifts the content above the keyboard, so the outer bottom
                    // inset is dropped while the keyboard is visible to avoid adding both.
                    0.dp
                } else {
                    paddingValues.calculateBottomPadding()
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.message_patient),
            action = PageHeaderAction.Back(onClick = onNavigateUp),
            rightAction = PageHeaderAction.Info(onClick = { viewModel.onEvent(PatientMessageEvent.OnInfoButtonPressed) })
        )

        // The WebView is composed only after loading ends, so its clients and its first load see
        // the final url and domain.
        if (!state.isLoading) {
            val webViewState = rememberSaveableWebViewState()
            val webViewNavigator = rememberWebViewNavigator()

            LaunchedEffect(webViewNavigator) {
                // Loads the URL only when no saved WebView state exists. After a restore, the
                // saved page stack is reused instead of reloading.
                if (webViewState.viewState == null) {
                    webViewNavigator.loadUrl(state.url)
                }
            }

            val webViewClient = remember {
                object : AccompanistWebViewClient() {
                    /**
                     * Navigation to a host outside the app domain is cancelled by returning true
                     * and is reported to the view model instead. Requests with a null URL fall
                     * through to the default handling.
                     */
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        val url = request?.url?.toString()

                        if (url != null && !isAppDomain(url, state.domain)) {
                            viewModel.onEvent(PatientMessageEvent.OnExternalLinkSelected(url))
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    /**
                     * Reports every history entry the page records, including in-page URL changes,
                     * to the view model.
                     */
                    override fun doUpdateVisitedHistory(
                        view: WebView,
                        url: String?,
                        isReload: Boolean
                    ) {
                        if (url != null) {
                            viewModel.onEvent(PatientMessageEvent.OnWebHistoryUpdated(url))
                        }
                        super.doUpdateVisitedHistory(view, url, isReload)
                    }

                    override fun onPageFinished(
                        view: WebView,
                        url: String?
                    ) {
                        // Zoom is switched off again and the injected script is run after each
                        // page load; the script's result is ignored.
                        super.onPageFinished(view, url)
                        view.settings.setSupportZoom(false)
                        view.evaluateJavascript(state.javascript) { }
                    }
                }
            }

            val webChromeClient = remember {
                object : AccompanistWebChromeClient() {
                    /**
                     * Returning true tells the WebView the app will answer filePathCallback
                     * itself. The launchers, the permission denial and the sheet dismissal each
                     * answer it.
                     */
                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: WebChromeClient.FileChooserParams?
                    ): Boolean {
                        viewModel.galleryCallback = filePathCallback
                        isBottomSheetActive = true
                        return true
                    }

                    override fun onPermissionRequest(request: PermissionRequest?) {
                        request?.let {
                            // In-domain origins are granted every resource they asked for, and any
                            // other origin is denied.
                            if (isAppDomain(it.origin.toString(), state.domain)) it.grant(it.resources) else it.deny()
                        }
                    }
                }
            }

            // captureBackPresses is false, so the WebView does not consume back presses.
            WebView(
                state = webViewState,
                modifier = Modifier.fillMaxSize(),
                captureBackPresses = false,
                navigator = webViewNavigator,
                onCreated = { webView ->
                    webView.setBackgroundColor(Color.WHITE)
                    webView.settings.javaScriptEnabled = true
                    webView.settings.setSupportZoom(false)
                    webView.settings.domStorageEnabled = true
                    webView.settings.databaseEnabled = true
                    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    webView.settings.allowContentAccess = true
                    webView.settings.allowUniversalAccessFromFileURLs = true
                    webView.settings.allowFileAccess = true
                    webView.settings.allowUniversalAccessFromFileURLs = true
                    webView.settings.allowFileAccessFromFileURLs = true
                    webView.setDownloadListener { url, _, contentDisposition, mimetype, _ ->
                        val filename = URLUtil.guessFileName(url, contentDisposition, mimetype)
                        // DownloadManager saves the file into the public Downloads folder under a
                        // name guessed from the URL, the content disposition and the MIME type.
                        val request = DownloadManager.Request(Uri.parse(url))
                        request.allowScanningByMediaScanner()
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                        // The auth header is attached only for in-domain URLs, so the credentials
                        // are not sent with downloads from other hosts.
                        if (isAppDomain(url, state.domain)) {
                            val header = viewModel.authHeader()
                            request.addRequestHeader(header.first, header.second)
                        }

                        val dm = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        dm.enqueue(request)
                        // showSnackbar suspends, and the download listener is not a coroutine, so
                        // the snackbar is shown from a launched coroutine.
                        GlobalScope.launch(Dispatchers.IO) {
                            snackbarHostState.showSnackbar("Downloading attachment")
                        }
                    }
                },
                client = webViewClient,
                chromeClient = webChromeClient
            )
        }
    }

    // Drawn after the Column so the loader covers the screen while state is loading.
    if (state.isLoading) {
        LoadingScreen()
    }

    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = { viewModel.onEvent(PatientMessageEvent.OnDismissAlert) }
        )
    }

    if (isBottomSheetActive) {
        // Closing the sheet without a choice answers the chooser with an empty array and clears
        // the callback. Choosing an option leaves the callback set for the launcher result.
        ModalBottomSheet(
            onDismissRequest = {
                isBottomSheetActive = false
                viewModel.galleryCallback?.onReceiveValue(emptyArray())
                viewModel.galleryCallback = null
            },
            sheetState = actionSheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            // The option's tag is mapped to an attachment type. The camera path checks the
            // permission first, and an unknown type does nothing.
            ActionSheet(
                title = "",
                options = viewModel.filePickerOptions(),
                onSelect = { option ->
                    isBottomSheetActive = false
                    when (MessageAttachmentType.type(option.tag)) {
                        MessageAttachmentType.CAMERA -> {
                            if (ContextCompat.checkSelfPermission(
                                    context,
                                    Manifest.permission.CAMERA
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                cameraLauncher.launch(viewModel.createNewPhotoUri(context))
                            } else {
                                requestCamera = true
                            }
                        }
                        MessageAttachmentType.GALLERY -> {
                            // The gallery path offers images only, while the document path below
                            // accepts any MIME type.
                            galleryLauncher.launch(
                                PickVisualMediaRequest(
                                    ActivityResultContracts.PickVisualMedia.ImageOnly
                                )
                            )
                        }
                        MessageAttachmentType.DOCUMENT -> {
                            fileLauncher.launch(arrayOf("*/*"))
                        }
                        else -> {}
                    }
                }
            )
        }
    }

    // Shows the walkthrough sheet while the state holds one. Dismissing it and its start button
    // both report OnWalkthroughFinished, while its close button reports OnCloseWalkthrough.
    state.walkthrough?.let { walkthrough ->
        ModalBottomSheet(
            onDismissRequest = { viewModel.onEvent(PatientMessageEvent.OnWalkthroughFinished) },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            content = {
                InfoSheet(
                    title = walkthrough.title.asString(context),
                    message = "",
                    info = walkthrough.info.map {
                        Pair(
                            it.first,
                            it.second.asString(context)
                        )
                    },
                    buttonTitle = stringResource(R.string.search_for_patient),
                    onStart = { viewModel.onEvent(PatientMessageEvent.OnWalkthroughFinished) },
                    onClose = { viewModel.onEvent(PatientMessageEvent.OnCloseWalkthrough) }
                )
            }
        )
    }
}

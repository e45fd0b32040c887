/*
 * Shows the workspace's web inbox in a WebView, with a native header or status bar spacer, a
 * workspace switcher, a loading overlay, an error alert and an attachment picker sheet, all driven
 * by the view model's state. A one-time effect collects the view model's UI events to navigate or
 * open URLs outside the app. When the page asks for a file, the chrome client stores the page's
 * callback in the view model and opens the sheet. The chosen option starts the camera, gallery or
 * document picker, and each picker's result goes back through that stored callback, with an empty
 * array when nothing was picked. Link loads and page permission requests are checked against the
 * workspace domain's host.
 */
package com.alvoria.alvoria_web_presentation.inbox

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Message
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_web_domain.model.MessageAttachmentType
import com.alvoria.alvoria_web_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SplashColumn
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.StatusBarHeader
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.components.switcher.WorkspaceSwitcherContainer
import com.alvoria.core_ui.components.webview.PersistentWebView
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.kevinnzou.web.AccompanistWebChromeClient
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.rememberSaveableWebViewState
import com.kevinnzou.web.rememberWebViewNavigator

/**
 * Inbox screen composable; the caller supplies the scaffold padding and the navigation and
 * workspace switch callbacks, and the view model comes from Hilt by default.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConversationInboxScreen(
    model: ConversationInboxViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onSwitchWorkspaceSelected: () -> Unit
) {
    val context = LocalContext.current
    val state = model.state
    // Saveable web state keeps the last loaded URL across configuration changes, which the reload
    // check below compares against.
    val webState = rememberSaveableWebViewState()
    val navigator = rememberWebViewNavigator()

    // Photo picker result: one picked URI is sent to the page as a one-element array, and a cancel
    // sends an empty array so the page's file input is not left waiting; nothing happens if no
    // callback is stored.
    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickVisualMedia()
    ) { uri: Uri? ->
        model.galleryCallback?.let { callback ->
            if (uri != null) {
                callback.onReceiveValue(arrayOf(uri))
            } else {
                // When no file is chosen
                callback.onReceiveValue(arrayOf())
            }
        }
    }

    // Same handling as the gallery, but through the system document picker, which is given an
    // array of MIME types when launched.
    val fileLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) { uri ->
        model.galleryCallback?.let { callback ->
            if (uri != null) {
                callback.onReceiveValue(arrayOf(uri))
            } else {
                // When no file is chosen
                callback.onReceiveValue(arrayOf())
            }
        }
    }

    // TakePicture only reports success, so the photo is read back from model.currentPhotoUri,
    // which must be the URI passed to launch; if it is null or the capture failed, the page gets
    // an empty array.
    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            model.currentPhotoUri?.let { uri ->
                model.galleryCallback?.onReceiveValue(arrayOf(uri))
            } ?: model.galleryCallback?.onReceiveValue(arrayOf())
        } else {
            // When no file is chosen
            model.galleryCallback?.onReceiveValue(arrayOf())
        }
    }

    // Used below to drop the scaffold's bottom padding while the keyboard is up.
    val keyboardVisible = isKeyboardVisible()
    // Read on every recomposition and reused by the WebView factory, so the same WebView and its
    // loaded page survive recompositions.
    val cachedWebView = model.cachedWebView()

    // The sheet opens fully expanded and never rests half open.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Kept with rememberSaveable so an open picker sheet is still shown after a configuration
    // change.
    var isBottomSheetActive by rememberSaveable { mutableStateOf(false) }

    // One-shot flag consumed by the effect keyed on it below; it is reset to false after use so a
    // later camera pick can set it true and trigger the effect again.
    var requestCamera by remember { mutableStateOf(false) }

    // Camera permission result: on grant the camera starts at once with a fresh photo URI; on
    // denial the page's callback gets an empty array and the view model is told, so it can react.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                cameraLauncher.launch(model.createNewPhotoUri(context))
            } else {
                model.galleryCallback?.onReceiveValue(arrayOf())
                model.onEvent(ConversationInboxEvent.OnCameraPermissionDenied)
            }
        }

    // Keyed on a constant, so this runs once while the screen is in composition; navigation events
    // go to the caller and any other event type is ignored.
    LaunchedEffect(true) {
        model.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)

                is UIEvent.OpenUrl -> {
                    // An OpenUrl event is opened with ACTION_VIEW in another app; if no installed
                    // app can handle it, the exception is swallowed and nothing is shown.
                    Intent(Intent.ACTION_VIEW).also {
                        it.data = event.url.toUri()
                        try {
                            context.startActivity(it)
                        } catch (e: ActivityNotFoundException) {
                            // No installed app can open this link
                        }
                    }
                }

                else -> {}
            }
        }
    }

    // Runs whenever the flag changes and launches the permission request only when it became true.
    LaunchedEffect(requestCamera) {
        if (requestCamera) {
            permissionLauncher.launch(Manifest.permission.CAMERA)
            requestCamera = false
        }
    }

    // imePadding already lifts the content above the keyboard, so the scaffold's bottom padding is
    // applied only when the keyboard is hidden; otherwise both insets would stack.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalAlvoriaColors.current.secondaryPageBackground)
            .imePadding()
            .padding(
                bottom = when (keyboardVisible) {
                    true -> 0.dp
                    else -> paddingValues.calculateBottomPadding()
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // With the switcher shown, a full page header plus the switcher is drawn; otherwise only a
        // spacer the height of the status bar.
        if (state.showWorkspaceSwitcher) {
            PageHeader(
                topPadding = paddingValues.calculateTopPadding(),
                title = stringResource(id = R.string.inbox),
                action = PageHeaderAction.Menu {
                    // The Menu action runs a javascript: URL in the cached WebView that clicks the
                    // page's #menu-nav element if it exists; with no cached WebView or no such
                    // element it does nothing.
                    cachedWebView?.loadUrl(
                        """javascript:(function() {
      const menuNav = document.querySelector('#menu-nav');
      if (menuNav) {
       menuNav.click();
      }
    })();"""
                    )
                },
                rightAction = PageHeaderAction.Refresh {
                    // Refresh is ignored while loading; otherwise it reloads state.url through the
                    // navigator.
                    if (!state.isLoading) {
                        navigator.loadUrl(url = state.url)
                    }
                }
            )

            // zIndex 2 draws the switcher above the content that follows it in the column.
            WorkspaceSwitcherContainer(
                modifier = Modifier.zIndex(2F),
                workspaceName = state.workspaceName,
                organisationName = state.organisationName,
                enabled = state.workspaceSwitcherEnabled,
                onClick = onSwitchWorkspaceSelected
            )
        } else {
            StatusBarHeader(paddingValues.calculateTopPadding())
        }

        // Three states: inbox disabled shows a splash whose button switches workspace, not loading
        // shows the WebView, and while loading the column stays empty under the loading overlay.
        if (!state.isInboxEnabled) {
            SplashColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F, true),
                title = stringResource(id = R.string.inbox_disabled_title),
                message = stringResource(id = R.string.inbox_disabled_message),
                buttonTitle = stringResource(id = R.string.inbox_disabled_button_title),
                onClick = onSwitchWorkspaceSelected
            )
        } else if (!state.isLoading) {
            // Keyed on state.url, so it runs when the URL changes; shouldReloadWebpage compares it
            // with the WebView's last loaded URL to decide whether to reload.
            LaunchedEffect(state.url) {
                if (model.shouldReloadWebpage(
                        lastLoadedUrl = webState.lastLoadedUrl,
                        newUrl = state.url
                    )
                ) {
                    navigator.loadUrl(url = state.url)
                }
            }

            // Remembered without keys, so the client is created once and keeps the state captured
            // at that first composition.
            val webClient = remember {
                object : AccompanistWebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        request: WebResourceRequest?
                    ): Boolean {
                        val url = request?.url?.toString()

                        // Any URL whose host is not the workspace host is handed to the view model
                        // as an external link, and returning true stops the WebView loading it; a
                        // null URL falls through to the default handling.
                        if (url != null && !isWorkspaceHost(request?.url?.host, state.domain)) {
                            model.onEvent(ConversationInboxEvent.OnExternalLinkSelected(url))
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }

                    override fun doUpdateVisitedHistory(
                        view: WebView,
                        url: String?,
                        isReload: Boolean
                    ) {
                        // Any visited URL containing "/login" reports the login page instead of a
                        // URL change; a null URL is reported as an empty string. The super call
                        // comes last so the web state still records the visit.
                        if (url?.contains("/login") == true) {
                            model.onEvent(ConversationInboxEvent.OnLoginPageLoaded)
                        } else {
                            model.onEvent(
                                ConversationInboxEvent.OnUrlDidChange(
                                    url = url ?: "",
                                    context = context
                                )
                            )
                        }
                        super.doUpdateVisitedHistory(view, url, isReload)
                    }

                    /**
                     * After each page finishes, zoom is turned off again and state.javascript is
                     * injected into the page; its result is ignored.
                     */
                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)
                        view.settings.setSupportZoom(false)
                        view.evaluateJavascript(state.javascript) {
                        }
                    }
                }
            }

            val webChromeClient = remember {
                object : AccompanistWebChromeClient() {
                    /**
                     * Holds at most one popup WebView; it is destroyed before a new one is made.
                     */
                    private var popupWebView: WebView? = null

                    override fun onShowFileChooser(
                        webView: WebView?,
                        filePathCallback: ValueCallback<Array<Uri>>?,
                        fileChooserParams: WebChromeClient.FileChooserParams?
                    ): Boolean {
                        // Returning true tells the WebView the app handles the chooser; the stored
                        // callback is answered later by a picker result or by dismissing the
                        // sheet.
                        model.galleryCallback = filePathCallback
                        isBottomSheetActive = true
                        return true
                    }

                    /**
                     * Only origins on the workspace host get every resource they ask for; any
                     * other origin, including one with no host, is denied.
                     */
                    override fun onPermissionRequest(request: PermissionRequest?) {
                        if (request == null) return
                        if (isWorkspaceHost(request.origin?.host, state.domain)) {
                            request.grant(request.resources)
                        } else {
                            request.deny()
                        }
                    }

                    override fun onCreateWindow(
                        view: WebView?,
                        isDialog: Boolean,
                        isUserGesture: Boolean,
                        resultMsg: Message?
                    ): Boolean {
                        // For a tapped link, the hit test extra holds its URL. That URL is sent as
                        // an attachment and false is returned, so no new window is created.
                        val extra = view?.hitTestResult?.extra
                        if (extra != null) {
                            model.onEvent(
                                ConversationInboxEvent.OnAttachmentSelected(
                                    url = extra.toUri().toString()
                                )
                            )
                            return false
                        } else {
                            // With no link URL, a popup WebView is made whose every loaded
                            // resource is reported as an attachment. It needs a non-null view for
                            // its context.
                            popupWebView?.destroy()
                            val newWebView = WebView(view!!.context).apply {
                                webViewClient = object : WebViewClient() {
                                    override fun onLoadResource(view: WebView, url: String) {
                                        model.onEvent(
                                            ConversationInboxEvent.OnAttachmentSelected(
                                                url = url.toUri().toString()
                                            )
                                        )
                                        super.onLoadResource(view, url)
                                    }
                                }
                                settings.javaScriptEnabled = true
                                settings.setSupportMultipleWindows(true)
                                settings.javaScriptCanOpenWindowsAutomatically = true
                                settings.cacheMode = WebSettings.LOAD_DEFAULT
                            }
                            popupWebView = newWebView
                            (resultMsg?.obj as? WebView.WebViewTransport)?.webView = newWebView
                            resultMsg?.sendToTarget()
                            return true
                        }
                    }
                }
            }

            // Lint warnings about WebView API availability, JavaScript interfaces and enabling
            // JavaScript are suppressed for this call.
            @SuppressLint(
                "WebViewApiAvailability",
                "JavascriptInterface",
                "SetJavaScriptEnabled"
            )
            // The factory reuses the cached WebView if there is one. Otherwise it builds a new one
            // on the application context and caches it for later compositions.
            PersistentWebView(
                state = webState,
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                navigator = navigator,
                client = webClient,
                chromeClient = webChromeClient,
                factory = { _ ->
                    cachedWebView ?: WebView(context.applicationContext).apply {
                        setBackgroundColor(Color.White.toArgb())
                        settings.javaScriptEnabled = true
                        settings.setSupportZoom(false)
                        settings.domStorageEnabled = true
                        settings.databaseEnabled = true
                        // The page may use JavaScript and DOM storage, but file URL access is off
                        // and insecure mixed content is never loaded; multiple windows must be on
                        // for onCreateWindow to be called.
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        settings.allowContentAccess = true
                        settings.allowUniversalAccessFromFileURLs = false
                        settings.allowFileAccess = false
                        settings.allowFileAccessFromFileURLs = false
                        settings.setSupportMultipleWindows(true)
                        settings.useWideViewPort = false
                    }.also {
                        // Runs whether the WebView was reused or new, so the cache always holds
                        // the WebView in use.
                        model.setCachedWebView(it)
                    }
                }
            )
        }
    }

    // Drawn after the column, so the loading screen covers the whole screen.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert's texts are resolved with the context, and dismissing it tells the view model.
    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = { model.onEvent(ConversationInboxEvent.OnDismissAlert) }
        )
    }

    // Dismissing the sheet without picking answers the page with an empty array and clears the
    // stored callback.
    if (isBottomSheetActive) {
        ModalBottomSheet(
            onDismissRequest = {
                isBottomSheetActive = false
                model.galleryCallback?.onReceiveValue(arrayOf())
                model.galleryCallback = null
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            content = {
                // Here the content of the bottom sheet, for us an ActionSheet component
                ActionSheet(
                    title = "",
                    options = model.filePickerOptions(),
                    onSelect = { action ->
                        isBottomSheetActive = false
                        when (MessageAttachmentType.type(value = action.tag)) {
                            // With camera permission already granted the camera starts directly;
                            // otherwise the flag makes the effect above ask for permission.
                            MessageAttachmentType.CAMERA -> {
                                when {
                                    ContextCompat.checkSelfPermission(
                                        context, android.Manifest.permission.CAMERA
                                    ) == PackageManager.PERMISSION_GRANTED -> {
                                        cameraLauncher.launch(model.createNewPhotoUri(context))
                                    }

                                    else -> {
                                        requestCamera = true
                                    }
                                }
                            }

                            // The gallery offers images only.
                            MessageAttachmentType.GALLERY -> {
                                galleryLauncher.launch(
                                    PickVisualMediaRequest(mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly)
                                )
                            }

                            // The document picker accepts any MIME type.
                            MessageAttachmentType.DOCUMENT -> {
                                fileLauncher.launch(arrayOf("*/*"))
                            }

                            else -> {}
                        }
                    }
                )
            }
        )
    }
}

// domain is the base URL, so its host is compared.
private fun isWorkspaceHost(host: String?, domain: String): Boolean {
    val domainHost = domain.toUri().host ?: domain
    return host != null && (host.equals(domainHost, ignoreCase = true) ||
        host.endsWith(".$domainHost", ignoreCase = true))
}

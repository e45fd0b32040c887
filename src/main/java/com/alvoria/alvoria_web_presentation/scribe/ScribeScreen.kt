/*
 * Renders the Scribe tab from ScribeViewModel state and sends user and page events back through
 * model.onEvent. Two collectors, each started once, turn the model's one-off events into
 * navigation, external links, or the disabled and rejected callbacks. The WebView appears only
 * once the cookie has loaded and the page has not failed. A new url is loaded only when
 * shouldReloadWebpage allows it, and each finished page runs state.javascript and reports its url.
 * A newly built WebView is stored with setCachedWebView, so later compositions reuse it through
 * cachedWebView().
 */
package com.alvoria.alvoria_web_presentation.scribe

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.PermissionRequest
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.core.net.toUri
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_web_presentation.R
import com.alvoria.alvoria_web_presentation.scribe.intended_use.ScribeAgreementSheet
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SplashColumn
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.launch_effects.ScreenResumeLaunchedEffect
import com.alvoria.core_ui.components.switcher.WorkspaceSwitcherContainer
import com.alvoria.core_ui.components.webview.PersistentWebView
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.web_view.WebAppInterface
import com.kevinnzou.web.AccompanistWebChromeClient
import com.kevinnzou.web.AccompanistWebViewClient
import com.kevinnzou.web.rememberSaveableWebViewState
import com.kevinnzou.web.rememberWebViewNavigator

/**
 * The Scribe tab: the Scribe web app in a WebView kept across visits, behind the agreement sheet
 * when the user has not agreed yet.
 */
@Composable
fun ScribeScreen(
    model: ScribeViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    goToAlvoRia: () -> Unit,
    scribeDisabled: () -> Unit,
    scribeAgreementRejected: () -> Unit,
) {
    val context = LocalContext.current
    val state = model.state
    // Saveable state keeps lastLoadedUrl across configuration changes, and the reload check below
    // compares against it.
    val webState = rememberSaveableWebViewState()
    val navigator = rememberWebViewNavigator()
    // When this is non-null, the factory returns this same instance, so the page it already holds
    // comes back instead of a blank view.
    val cachedWebView = model.cachedWebView()
    // With skipPartiallyExpanded, the agreement sheet is either fully open or hidden, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on a constant, so the collector starts once and runs while the screen stays composed;
    // event types other than Navigate and OpenUrl are ignored.
    LaunchedEffect(true) {
        model.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.OpenUrl -> try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, event.url.toUri()))
                } catch (e: ActivityNotFoundException) {
                    // No installed app can open this link
                }
                else -> {}
            }
        }
    }

    LaunchedEffect(true) {
        model.scribeUiEvent.collect { event ->
            when (event) {
                ScribeUiEvent.OnAgreementRejected -> scribeAgreementRejected()
                ScribeUiEvent.OnScribeDisabled -> scribeDisabled()
            }
        }
    }

    // The first resume starts the cookie and page load; later ones reload only when idle.
    ScreenResumeLaunchedEffect { model.onEvent(ScribeEvent.OnScreenResumed) }

    // The background comes before the bottom padding, so it also fills the padded strip; the top
    // inset goes to the header instead of being padded here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAlvoriaColors.current.secondaryPageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.scribe),
            rightAction = PageHeaderAction.Refresh { model.onEvent(ScribeEvent.OnReloadWebPage) },
        )

        // zIndex 2 draws the switcher above the siblings that follow it in this column, including
        // the WebView.
        WorkspaceSwitcherContainer(
            modifier = Modifier.zIndex(2F),
            workspaceName = state.workspaceName,
            organisationName = state.organisationName,
            enabled = state.workspaceSwitcherEnabled,
            onClick = goToAlvoRia,
        )

        // A failure takes priority over a loaded cookie: the WebView leaves the composition, and
        // retry sends the same reload event as the header's refresh.
        if (state.failedToLoad) {
            SplashColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1F, true),
                title = stringResource(R.string.scribe_load_failed_title),
                message = stringResource(R.string.scribe_load_failed_message),
                buttonTitle = stringResource(R.string.retry),
                onClick = { model.onEvent(ScribeEvent.OnReloadWebPage) },
            )
        } else if (state.hasLoadedCookie) {
            // Runs again only when state.url changes, and the model decides from the WebView's
            // last loaded url whether the new address must actually be loaded.
            LaunchedEffect(state.url) {
                if (model.shouldReloadWebpage(lastLoadedUrl = webState.lastLoadedUrl, newUrl = state.url)) {
                    navigator.loadUrl(url = state.url)
                }
            }

            // remember keeps one client instance across recompositions, so PersistentWebView is
            // not handed a new client each time.
            val webClient = remember {
                object : AccompanistWebViewClient() {
                    override fun onPageFinished(view: WebView, url: String?) {
                        super.onPageFinished(view, url)
                        // The script runs on every finished page, before the model is told the
                        // page loaded; its result is discarded.
                        view.evaluateJavascript(state.javascript) {}
                        url?.let { model.onEvent(ScribeEvent.OnWebPageLoaded(it)) }
                    }

                    override fun onReceivedError(
                        view: WebView,
                        request: WebResourceRequest?,
                        error: WebResourceError?,
                    ) {
                        super.onReceivedError(view, request, error)
                        // Only the page itself failing counts; a failed image or script does not.
                        if (request?.isForMainFrame == true) {
                            model.onEvent(ScribeEvent.OnWebPageFailedToLoad)
                        }
                    }
                }
            }

            val webChromeClient = remember {
                object : AccompanistWebChromeClient() {
                    // Scribe records the consultation, so the page asks for the microphone.
                    override fun onPermissionRequest(request: PermissionRequest?) {
                        request?.grant(request.resources)
                    }
                }
            }

            @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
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
                        settings.domStorageEnabled = true
                        settings.mediaPlaybackRequiresUserGesture = false
                        // Mixed content is refused, so a secure page never loads insecure
                        // resources.
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                        settings.allowFileAccess = false
                        settings.setSupportZoom(false)
                        // Page scripts reach WebAppInterface as the global object named Android;
                        // both the view and the interface are built on the application context,
                        // not the activity.
                        addJavascriptInterface(WebAppInterface(context.applicationContext), "Android")
                    }.also {
                        // .also binds to the newly built view, not to the elvis result, so only a
                        // freshly created WebView is stored.
                        model.setCachedWebView(it)
                    }
                },
            )
        }
    }

    // Drawn after the column, so it covers the whole page while the cookie loads.
    if (state.isLoadingCookie) {
        LoadingScreen()
    }

    // Dismissing the sheet by swipe or outside tap counts as refusing, exactly like the close
    // button.
    if (state.showAgreement) {
        ModalBottomSheet(
            onDismissRequest = { model.onEvent(ScribeEvent.OnAgreementSelection(agreed = false)) },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            ScribeAgreementSheet(
                onAgree = { model.onEvent(ScribeEvent.OnAgreementSelection(agreed = true)) },
                onClose = { model.onEvent(ScribeEvent.OnAgreementSelection(agreed = false)) },
                onLinkClicked = { model.onEvent(ScribeEvent.OnAgreementLinkClicked(it)) },
            )
        }
    }
}

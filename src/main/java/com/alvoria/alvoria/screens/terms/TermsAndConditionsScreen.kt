/*
 * Shows the terms and conditions page: a header, a WebView that loads the URL from the view
 * model's state, and a button area whose click asks the view model to record agreement. The click
 * does not navigate by itself; the screen listens on the view model's event flow and calls
 * onAgreed only when a Success event arrives. A ConstraintLayout puts the header at the top and
 * the button area at the bottom, and the web content fills the space between them.
 */
package com.alvoria.alvoria.screens.terms

import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.R
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.misc.ButtonArea
import com.alvoria.core_ui.extensions.bottomFade
import com.alvoria.core_ui.extensions.fadingEdge
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.onboarding_presentation.sign_up.TermsWebViewClient
import com.alvoria.onboarding_presentation.R as TermsR

@Composable
fun TermsAndConditionsScreen(
    viewModel: TermsAndConditionsViewModel,
    paddingValues: PaddingValues,
    onAgreed: () -> Unit
) {
    val state = viewModel.state
    val colors = LocalAlvoriaColors.current

    // The key true never changes, so the collector starts once when the screen enters composition
    // and is cancelled when it leaves. Event types other than Success are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> {
                    onAgreed()
                }

                else -> {}
            }
        }
    }

    // Only the bottom inset pads the layout. The top inset goes to the header as topPadding
    // instead.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding())
    ) {
        // One reference is created for each of the three children, so each can be positioned
        // relative to the others.
        val (header, content, buttonLayout) = createRefs()
        PageHeader(
            modifier = Modifier.constrainAs(header) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            },
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = TermsR.string.terms_conditions),
            style = PageHeaderStyle.BASIC
        )
        // The factory builds the WebView once. The update block runs after that and calls loadUrl
        // with the current state.url each time it runs.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    setBackgroundColor(Color.WHITE)
                    // JavaScript and DOM storage are both enabled, so pages that need scripts or
                    // local storage can render.
                    settings.javaScriptEnabled = true
                    webViewClient = TermsWebViewClient()
                    settings.domStorageEnabled = true
                    // An HTTPS page may not load any HTTP subresources.
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    settings.setSupportMultipleWindows(false)
                    // Together with useWideViewPort, this lays the page out at its full width and
                    // then zooms out to fit the view. Pinch zoom stays available.
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.setSupportZoom(true)
                }
            },
            update = {
                it.loadUrl(state.url)
            },
            modifier = Modifier
                .constrainAs(content) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(header.bottom)
                    bottom.linkTo(buttonLayout.top)
                    // Both dimensions fill the constraints, so the WebView takes exactly the space
                    // between the header's bottom and the button area's top.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
                .fadingEdge(Brush.bottomFade(LocalConfiguration.current))
        )
        ButtonArea(
            modifier = Modifier.constrainAs(buttonLayout) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
            text = stringResource(TermsR.string.terms_info),
            title = stringResource(R.string.continue_btn),
            onClick = { viewModel.agreeToTerms() }
        )
    }
}

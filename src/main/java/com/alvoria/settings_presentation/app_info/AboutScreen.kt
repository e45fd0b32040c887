/*
 * Shows the About page: a header with a back action, then body text that ends in a tappable
 * support email address. A one-time effect collects the view model's UI events, so the back action
 * and the address tap both reach the view model first. The screen navigates or opens email only
 * when the view model emits NavigateUp or Email.
 */
package com.alvoria.settings_presentation.app_info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.email_domain.util.ExternalEmailUtil
import com.alvoria.settings_presentation.R

@Composable
fun AboutScreen(
    onNavigateUp: () -> Unit,
    paddingValues: PaddingValues,
    model: AboutViewModel = hiltViewModel()
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    // The constant key starts collection once per composition entry, and recomposition does not
    // restart it; leaving the composition cancels it.
    LaunchedEffect(true) {
        model.uiEvent.collect {
            // Every other UIEvent type is ignored here.
            when (it) {
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.Email -> ExternalEmailUtil.sendEmail(it.email, context = context)
                else -> {}
            }
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = com.alvoria.settings_domain.R.string.setting_about),
            action = PageHeaderAction.Back(onClick = model::onBackClicked)
        )

        // The address is wrapped in a "support" annotation so that taps on it can be told apart
        // from taps on the body text.
        val text = buildAnnotatedString {
            withStyle(style = SpanStyle(color = colors.subtitle, fontSize = 17.sp)) {
                append(stringResource(id = R.string.about_body))
            }
            append(" ")
            // The annotation range runs from here to pop(), so the space before the address and
            // the period after it are not clickable.
            pushStringAnnotation(tag = "support", annotation = "support@vendor.example")
            withStyle(
                style = SpanStyle(color = colors.highlight, fontSize = 17.sp)
            ) {
                append("support@vendor.example")
            }
            pop()
            append(".")
        }

        // onClick receives the tapped character offset, and querying start = end = offset returns
        // the annotations covering that character. firstOrNull yields null for body text, so
        // nothing happens there.
        ClickableText(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 30.dp),
            onClick = { boundary ->
                val annotation = text.getStringAnnotations(tag = "support", start = boundary, end = boundary).firstOrNull()
                if (annotation != null) {
                    // Only the "support" tag was queried, so this branch is the one that matches.
                    when (annotation.tag) {
                        "support" -> model.supportClicked()
                    }
                }
            }
        )
    }
}

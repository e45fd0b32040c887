/*
 * Shows a white cookie-consent panel with a title, a paragraph containing an inline cookie-policy
 * link, and agree and decline buttons. Every user action is forwarded to the injected
 * CookieAgreementViewModel. The panel reacts only to what comes back on its uiEvent stream:
 * Success calls onFinished, and OpenUrl launches an ACTION_VIEW intent for the given address.
 */
package com.alvoria.settings_presentation.privacy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.SecondaryFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.settings_presentation.R

@Composable
fun CookieAgreementSheet(onFinished: () -> Unit, viewModel: CookieAgreementViewModel = hiltViewModel()) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    // Keying on a constant starts the collection once, when the composable enters composition, and
    // cancels it when it leaves. Recomposition does not restart it.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            // Only Success and OpenUrl are handled; any other UIEvent is ignored.
            if (it is UIEvent.Success) {
                onFinished.invoke()
            } else if (it is UIEvent.OpenUrl) {
                // If no installed app can handle the view intent, ActivityNotFoundException is
                // swallowed, so the tap silently does nothing.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW).also { intent ->
                        intent.data = Uri.parse(it.url)
                    })
                } catch (_: ActivityNotFoundException) {
                }
            }
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 30.dp, top = 30.dp, end = 30.dp, bottom = 70.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.pecr_title),
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            color = colors.primaryTextColor,
        )
        val linkStyle = TextLinkStyles(
            style = SpanStyle(
                color = colors.highlight,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        )
        val normalTextStyle = SpanStyle(
            color = colors.primaryTextColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
        // The span styles take priority over this Text's color and fontSize inside their ranges.
        // The lone space appended between spans falls back to the Text's own 15sp primary color.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = buildAnnotatedString {
                withStyle(normalTextStyle) {
                    append(stringResource(R.string.pecr_info_prefix))
                }
                append(" ")
                // Tapping the link runs showCookiePolicy on the view model instead of opening a
                // URL directly. Any URL arrives back through an OpenUrl event.
                withLink(
                    link = LinkAnnotation.Clickable(
                        tag = "click",
                        styles = linkStyle,
                        linkInteractionListener = {
                            viewModel.showCookiePolicy()
                        }
                    )
                ) {
                    append(stringResource(R.string.cookie_policy))
                    // This space sits inside the link block, so it is styled and clickable as part
                    // of the link and separates it from the suffix text.
                    append(" ")
                }
                withStyle(normalTextStyle) {
                    append(stringResource(R.string.pecr_info_suffix))
                }
            },
            color = colors.primaryTextColor,
            fontSize = 15.sp,
        )
        // The column's 5dp spacedBy applies on both sides of this Spacer, so the paragraph and the
        // agree button end up 15dp apart (5 + 5 + 5).
        Spacer(modifier = Modifier.height(5.dp))
        // Clicking does not close the panel itself. onFinished runs only when the view model emits
        // Success, and decline follows the same path with false.
        PrimaryFormButton(
            text = stringResource(R.string.pecr_agree),
            onClick = {
                viewModel.agreeToCookies(true, context)
            },
            color = colors.buttonBlueBackground,
        )
        Spacer(modifier = Modifier.height(5.dp))
        SecondaryFormButton(
            text = stringResource(R.string.pecr_decline), onClick = {
                viewModel.agreeToCookies(false, context)
            },
        )
    }
}

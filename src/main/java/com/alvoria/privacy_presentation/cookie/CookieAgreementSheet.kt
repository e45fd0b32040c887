/*
 * Shows a cookie consent panel with a title, a paragraph containing a tappable cookie policy link,
 * and agree and decline buttons. Taps are passed to the view model through showCookiePolicy and
 * agreeToCookies, and the panel reacts to what the view model emits on uiEvent. A Success event
 * calls onFinished, and an OpenUrl event opens the URL in an external viewer. The panel never
 * closes by itself, so agreeing or declining finishes only once the view model emits Success.
 */
package com.alvoria.privacy_presentation.cookie

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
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
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.privacy_presentation.R

@Composable
fun CookieAgreementSheet(
    onFinished: () -> Unit,
    model: CookieAgreementViewModel = hiltViewModel(),
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current

    // Keyed on the constant true, this effect starts once when the sheet enters composition and is
    // cancelled when it leaves, so collection lasts for the sheet's lifetime. Events other than
    // Success and OpenUrl are ignored.
    LaunchedEffect(true) {
        model.uiEvent.collect {
            when (it) {
                is UIEvent.Success -> onFinished()
                is UIEvent.OpenUrl -> {
                    // If no installed app handles the URL, the ActivityNotFoundException is
                    // swallowed and the tap does nothing visible.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.url))
                    try {
                        context.startActivity(intent)
                    } catch (_: ActivityNotFoundException) {
                    }
                }
                else -> {}
            }
        }
    }

    Column(
        modifier =
            LocalDimens.current.run {
                Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .navigationBarsPadding()
                    .padding(
                        start = 30.dp,
                        top = 30.dp,
                        end = 30.dp,
                        bottom = buttonMinimumBottomPadding,
                    )
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(5.dp),
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.pecr_title),
            color = colors.primaryTextColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // Three string resources are joined as prefix, space, link text with a trailing space,
        // then suffix, giving e.g. "prefix cookie policy suffix". Only the link text and its
        // trailing space are clickable.
        val annotatedString =
            buildAnnotatedString {
                withStyle(
                    style =
                        SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                ) {
                    append(stringResource(id = R.string.pecr_info_prefix))
                }
                append(" ")
                withLink(
                    LinkAnnotation.Clickable(
                        tag = "click",
                        styles =
                            TextLinkStyles(
                                style =
                                    SpanStyle(
                                        color = colors.highlight,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Medium,
                                    ),
                            ),
                        linkInteractionListener = {
                            model.showCookiePolicy()
                        },
                    ),
                ) {
                    append(stringResource(R.string.cookie_policy))
                    append(" ")
                }
                withStyle(
                    style =
                        SpanStyle(
                            color = colors.primaryTextColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                        ),
                ) {
                    append(stringResource(id = R.string.pecr_info_suffix))
                }
            }

        // The color and fontSize here apply only where no span sets its own. Every span above sets
        // both, so these values act only as defaults.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = annotatedString,
            color = colors.primaryTextColor,
            fontSize = 15.sp,
        )

        // spacedBy(5.dp) also applies around this spacer, so the paragraph and the first button
        // end up 15dp apart (5 + 5 + 5). The spacer between the buttons below gives the same 15dp.
        Spacer(Modifier.height(5.dp))

        // The Boolean records agreement (true) or refusal (false), and the context is passed to
        // the view model.
        PrimaryFormButton(
            text = stringResource(id = R.string.pecr_agree),
            onClick = { model.agreeToCookies(true, context) },
        )
        Spacer(Modifier.height(5.dp))
        SecondaryFormButton(
            text = stringResource(id = R.string.pecr_decline),
            onClick = { model.agreeToCookies(false, context) },
        )
    }
}

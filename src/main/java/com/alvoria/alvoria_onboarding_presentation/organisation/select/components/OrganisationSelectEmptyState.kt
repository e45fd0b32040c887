/*
 * Draws the empty state for organisation search: a title, then two bulleted lines. The first
 * bullet holds a message whose trailing phrase opens a fixed web page in the browser; the second
 * shows an address from string resources. All colours come from the theme composition local and
 * all wording from string resources. The function keeps no state of its own.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select.components

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The caller's modifier is applied only to the outer Column. Each inner Row starts from a fresh
 * Modifier, so caller settings do not reach the bullets.
 */
@Composable
internal fun OrganisationSelectEmptyState(modifier: Modifier = Modifier) {
    val colors = LocalAlvoriaColors.current
    // The context is read during composition so the click listener, which runs later outside
    // composition, can still call startActivity with it.
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.search_for_organisation_empty_title),
            color = colors.primaryTextColor,
            fontSize = 18.sp
        )
        // Message text with a link that opens the ODS search site in the browser
        val annotatedString = buildAnnotatedString {
            // The prefix is styled at 15sp while the link below uses 16sp, so font sizes differ
            // within one sentence.
            withStyle(
                SpanStyle(
                    color = colors.primaryTextColor,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Normal
                )
            ) {
                append(stringResource(id = R.string.search_for_organisation_empty_message_prefix))
            }
            // The space sits outside both spans, so it is neither styled nor clickable. Without
            // it, the prefix and link text would run together.
            append(" ")
            // A Clickable annotation lets the tap run the listener below instead of relying on a
            // URL handler. The "click" tag only labels the annotation.
            withLink(
                LinkAnnotation.Clickable(
                    tag = "click",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            color = colors.highlight,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Normal
                        )
                    ),
                    linkInteractionListener = {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://www.odsdatasearchandexport.nhs.uk/")
                        )
                        context.startActivity(intent)
                    }
                )
            ) {
                append(stringResource(id = R.string.search_for_organisation_empty_message_link))
            }
        }
        // The 10dp gap separates the title from the first bullet.
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The bullet is a separate Text with a fixed 10dp spacer after it. The message then
            // takes the remaining Row width, so its wrapped lines align under its own first line,
            // not under the bullet.
            Text(
                text = "•",
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp
            )
            Spacer(modifier = Modifier.width(10.dp))
            // This Text has no style of its own, so colour and size come only from the spans
            // inside annotatedString.
            Text(annotatedString)
        }
        Spacer(modifier = Modifier.height(5.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The bullet and spacer are repeated here so the address lines up with the first
            // message.
            Text(
                text = "•",
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp
            )

            Spacer(modifier = Modifier.width(10.dp))
            // The address is plain text with no link, drawn at the same 16sp as the link.
            Text(
                text = stringResource(id = R.string.search_for_organisation_empty_message_address),
                color = colors.primaryTextColor,
                fontSize = 16.sp
            )
        }
    }
}

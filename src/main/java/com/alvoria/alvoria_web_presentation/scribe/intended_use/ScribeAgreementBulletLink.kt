package com.alvoria.alvoria_web_presentation.scribe.intended_use

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.night
import com.alvoria.core_ui.theme.primaryBlue100

/**
 * A composable that displays a bullet point with styled text containing optional links.
 *
 * @param prefix The normal text that appears before the first link
 * @param link The first link text
 * @param suffix The normal text that appears after the first link
 * @param link2 An optional second link, shown after the suffix
 * @param onClick Callback fired when the first link is clicked
 * @param onLink2Click Callback fired when the optional second link is clicked
 */
@Composable
fun ScribeAgreementBulletLink(
    prefix: String,
    link: String,
    suffix: String,
    link2: String? = null,
    onClick: () -> Unit,
    onLink2Click: () -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // Keeping the bullet in its own Text means wrapped lines stay indented beside it.
        Text(
            text = " \u2022 ",
            color = Color.night,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
        val string = buildAnnotatedString {
            withStyle(
                style = SpanStyle(color = Color.night, fontSize = 14.sp)
            ) {
                append(prefix)
            }
            // This only separates the prefix from the link. Nothing is inserted before the suffix,
            // so the suffix must carry its own leading space or punctuation.
            append(" ")
            // Only the tag decides which callback runs. The annotation value is just the link
            // text.
            pushStringAnnotation("link_tag", link)
            withStyle(
                style = SpanStyle(
                    color = Color.primaryBlue100,
                    fontSize = 14.sp
                )
            ) {
                append(link)
            }
            // Closing the annotation here keeps the suffix from being clickable.
            pop()
            withStyle(
                style = SpanStyle(color = Color.night, fontSize = 14.sp)
            ) {
                append(suffix)
            }

            // A null, empty or whitespace-only link2 adds no second span, so onLink2Click can
            // never fire.
            if (!link2.isNullOrBlank()) {
                append(" ")
                pushStringAnnotation("link_2_tag", link2)
                withStyle(
                    style = SpanStyle(
                        color = Color.primaryBlue100,
                        fontSize = 14.sp
                    )
                ) {
                    append(link2)
                }
                pop()
            }
        }
        // Each tap checks both tags at the tapped offset. The two link spans never overlap, so at
        // most one callback fires, and taps on the prefix, suffix or spaces fire none.
        ClickableText(
            text = string,
            style = TextStyle(
                fontSize = 14.sp,
                lineHeight = 20.sp
            ),
            onClick = { offset ->
                string.getStringAnnotations("link_tag", offset, offset)
                    .let { annotations ->
                        if (annotations.isNotEmpty() && annotations.first().tag == "link_tag") {
                            onClick()
                        }
                    }

                string.getStringAnnotations("link_2_tag", offset, offset)
                    .let { annotations ->
                        if (annotations.isNotEmpty() && annotations.first().tag == "link_2_tag") {
                            onLink2Click()
                        }
                    }
            }
        )
    }
}

/*
 * Turns plain text into an AnnotatedString with tappable web links. extractUrls finds each
 * Patterns.WEB_URL match with its start and end offsets. The composable copies the text between
 * matches unchanged and wraps each match in a link annotation that carries the scheme-completed
 * url. The matches are remembered per text, while the annotated string is rebuilt on every
 * recomposition.
 */
package com.alvoria.core_ui.components

import android.util.Patterns
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.TextUnit

/**
 * Text whose web addresses are shown as links. A tap on a link calls onLinkClicked with its url,
 * or opens the url when no handler is given.
 */
@Composable
fun LinkifyText(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified,
    linkColor: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    onLinkClicked: ((String) -> Unit)? = null,
) {
    val links = remember(text) { extractUrls(text) }
    val annotated = buildAnnotatedString {
        var position = 0
        links.forEach { link ->
            append(text.substring(position, link.start))
            val style = TextLinkStyles(SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline))
            // With no handler, LinkAnnotation.Url lets Compose's uri handler open the address;
            // otherwise the tap goes only to onLinkClicked.
            val annotation = if (onLinkClicked == null) {
                LinkAnnotation.Url(link.url, style)
            } else {
                LinkAnnotation.Clickable(link.url, style) { onLinkClicked(link.url) }
            }
            withLink(annotation) { append(text.substring(link.start, link.end)) }
            position = link.end
        }
        // Appends whatever follows the last link, or the whole text when no link was found.
        append(text.substring(position))
    }
    Text(
        text = annotated,
        modifier = modifier,
        color = textColor,
        fontSize = fontSize,
        lineHeight = lineHeight,
    )
}

private fun extractUrls(text: String): List<LinkInfo> {
    val matcher = Patterns.WEB_URL.matcher(text)
    val links = mutableListOf<LinkInfo>()
    while (matcher.find()) {
        val url = matcher.group()
        // Addresses written without a scheme open over https.
        val fullUrl = if (url.contains("://")) url else "https://$url"
        links.add(LinkInfo(fullUrl, matcher.start(), matcher.end()))
    }
    return links
}

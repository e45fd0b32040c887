/*
 * Resolves a UIAnnotatedText with the current Android context and shows it in a ChatInfoBubble
 * centered in a full-width row with 40dp side insets.
 */
package com.alvoria.messaging_presentation.extra

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.alvoria.core_ui.model.UIAnnotatedText

@Composable
internal fun ChatHeaderRow(
    annotatedText: UIAnnotatedText,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 40.dp, end = 40.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Passed as annotatedText, so a blank result falls back to the bubble's empty default
        // plain text.
        ChatInfoBubble(
            annotatedText = annotatedText.asString(context = LocalContext.current),
        )
    }
}

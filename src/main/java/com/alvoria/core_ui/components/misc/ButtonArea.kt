/*
 * Renders a full-width block on the page background, padded 30 dp at the sides and 20 dp at top
 * and bottom, with an optional centered caption above one primary form button. The caller's click
 * handler is forwarded to the button through a lambda. The caption and the spacer after it appear
 * only when the text has non-whitespace characters.
 */
package com.alvoria.core_ui.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun ButtonArea(
    modifier: Modifier = Modifier,
    text: String = "",
    title: String,
    onClick: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.pageBackground)
            .padding(start = 30.dp, top = 20.dp, end = 30.dp, bottom = 20.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Blank or whitespace-only text, including the empty default, skips both the caption and
        // the 20 dp spacer, so the button sits directly under the top padding.
        if (text.isNotBlank()) {
            Text(
                text = text,
                color = colors.primaryTextColor,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(20.dp))
        }

        PrimaryFormButton(
            title,
            onClick = { onClick() })


    }
}

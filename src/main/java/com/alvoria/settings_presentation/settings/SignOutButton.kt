/*
 * Draws a full-width, white, tappable sign-out row with a centered red label between two thin
 * divider lines. The whole column, dividers included, forwards taps to onClick. Colors come from
 * the theme's composition local.
 */
package com.alvoria.settings_presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.settings_presentation.R

/**
 * The default title is resolved from string resources at call time, so callers may pass their own
 * text instead. onClick has no default and must be supplied.
 */
@Composable
internal fun SignOutButton(
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.sign_out),
    onClick: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    // The caller's modifier is applied first, so any padding it adds sits outside the white
    // background and the click area chained after it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = colors.dividerColor,
        )
        // Matching 20 dp spacers above and below the label set the row's height and keep the text
        // vertically centered.
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = title,
            color = colors.alertRed,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp),
            color = colors.dividerColor,
        )
    }
}

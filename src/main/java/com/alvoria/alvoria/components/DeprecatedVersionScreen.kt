/*
 * Shows a full-screen message saying an app update is required, with one button that opens the
 * app's store listing. The outer column fills the screen with the theme's page background. An
 * inner weighted column centers the title and explanation above the button. The button first tries
 * the store app's market URI for the given package, then falls back to the web listing.
 */
package com.alvoria.alvoria.components

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.alvoria.R
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * appPackageName is put straight into both store URIs as the id parameter; paddingValues gives
 * only the top and bottom insets, while the side padding is fixed at 30.dp.
 */
@Composable
fun DeprecatedVersionScreen(appPackageName: String, paddingValues: PaddingValues) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current

    Column(
        Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(
                start = 30.dp,
                top = paddingValues.calculateTopPadding(),
                end = 30.dp,
                bottom = paddingValues.calculateBottomPadding(),
            ),
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives this column all height the button leaves free, so the button stays at
        // the bottom and the text is centered above it.
        Column(
            Modifier
                .weight(1f, fill = true),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                stringResource(R.string.app_update_required),
                color = colors.primaryTextColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium
            )

            Spacer(Modifier.height(10.dp))

            Text(
                stringResource(R.string.update_required_text),
                color = colors.subtitle,
                fontSize = 14.sp,
            )
        }

        PrimaryFormButton(
            text = stringResource(R.string.update),
            onClick = {
                // Open the Play Store app, falling back to the web store if it is not installed
                try {
                    // Throws ActivityNotFoundException when no app handles the market scheme,
                    // which sends control to the catch block.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // Same ACTION_VIEW intent, but with an https URL that a browser can open.
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            },
        )
    }
}

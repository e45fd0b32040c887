/*
 * Draws a column of a heading, a body text and a primary button, filling the available space and
 * centred vertically. Both texts take their colour from the theme's primary text colour in
 * LocalAlvoriaColors. The button is the only interactive element, and it passes taps straight to
 * the caller's onClick, so any navigation or state change stays with the caller.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.join

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.form.ButtonStyle
import com.alvoria.core_ui.components.form.SmallFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun EmptyWorkspaces(onClick: () -> Unit) {
    // fillMaxSize lets Arrangement.Center centre the whole group vertically, while Alignment.Start
    // keeps each child left-aligned inside the 30dp side insets.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 30.dp, end = 30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.create_new_workspace),
            color = LocalAlvoriaColors.current.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The 19sp line height on 15sp text spaces out the lines when this body text wraps.
        Text(
            text = stringResource(R.string.empty_workspaces),
            color = LocalAlvoriaColors.current.primaryTextColor,
            fontSize = 15.sp,
            lineHeight = 19.sp,
        )

        Spacer(modifier = Modifier.height(15.dp))

        // onClick is passed through unchanged, and this composable keeps no state of its own.
        SmallFormButton(
            buttonStyle = ButtonStyle.PRIMARY,
            text = stringResource(R.string.create),
            onClick = onClick,
        )
    }
}

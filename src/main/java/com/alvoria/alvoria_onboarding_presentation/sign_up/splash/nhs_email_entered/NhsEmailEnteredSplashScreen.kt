/*
 * Shows a full-height splash page after an NHS email has been entered. It has a header with a back
 * action, a scrollable block with a logo, title and message, and a button below that block. The
 * outer column takes only the bottom inset from paddingValues, and the top inset is passed to
 * PageHeader so the header draws its own top spacing. Both callbacks pass straight through: the
 * header's back action calls onNavigateUp and the button calls onContinueWithNhs.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.splash.nhs_email_entered

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.PaddingValues
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun NhsEmailEnteredSplashScreen(
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onContinueWithNhs: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val dimens = LocalDimens.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = R.string.continue_with_nhs_mail),
            style = PageHeaderStyle.BASIC,
            action = PageHeaderAction.Back(onClick = onNavigateUp),
        )
        // weight(1f) gives this column all height left over after the header and the button, so
        // the button stays at the bottom of the screen. verticalScroll lets long text scroll
        // inside that space rather than push the button off screen. Arrangement.Center centres the
        // content vertically only when it is shorter than the space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(state = rememberScrollState())
                .padding(
                    start = 30.dp,
                    end = 30.dp,
                    top = 10.dp,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painterResource(
                    id = com.alvoria.core_ui.R.drawable.alvoria_logo,
                ),
                contentDescription = "",
                modifier = Modifier.height(40.dp),
            )

            val label = stringResource(id = R.string.nhs_email_entered_splash_title)
            // Font size and line height come from LocalDimens rather than fixed values, so the
            // title follows whichever dimension set is provided.
            Text(
                text = label,
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )
            // Keeps a fixed 10dp gap between the title and the message, whatever their font sizes.
            Spacer(modifier = Modifier.height(height = 10.dp))

            val message = stringResource(id = R.string.nhs_email_entered_splash_message)
            Text(
                text = message,
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenMessageFontSize,
                lineHeight = dimens.splashScreenMessageLineHeight,
            )
        }

        // The spacing values are read here and used only for the button's side padding.
        val spacing = LocalSpacing.current
        // The button reuses the header title's string. Its bottom padding is added on top of the
        // bottom inset that the outer column already applies.
        PrimaryFormButton(
            text = stringResource(id = R.string.continue_with_nhs_mail),
            modifier = Modifier.padding(
                start = spacing.formSidePadding,
                end = spacing.formSidePadding,
                bottom = dimens.buttonMinimumBottomPadding,
            ),
            onClick = { onContinueWithNhs() },
            backgroundColor = colors.nhsBlue,
            textColor = Color.White,
        )
    }
}

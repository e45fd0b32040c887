/*
 * Renders an onboarding splash that offers security setup and lets the user either continue or
 * defer it. A full-screen column stacks a header, a weighted text block and two buttons. Each
 * button first reports the choice to SecuritySetupSplashViewModel and then calls the navigation
 * callback the caller supplied. The screen view itself is recorded when that view model is
 * created, because tracking runs in its init block.
 */
package com.alvoria.alvoria_onboarding_presentation.security

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.form.SecondaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * paddingValues is split: its top inset goes to the header and its bottom inset pads the whole
 * column, so start and end insets are not applied here.
 */
@Composable
fun SecuritySetupSplashScreen(
    viewModel: SecuritySetupSplashViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onSetup: () -> Unit,
    onSkip: () -> Unit,
) {
    val dimens = LocalDimens.current
    val colors = LocalAlvoriaColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = R.string.pin_setup_splash_nav_title),
            style = PageHeaderStyle.BASIC,
        )
        // weight(1f) makes this block take all the height left after the header and buttons, so
        // the text is centred in that space and the buttons stay pinned at the bottom; without it
        // the buttons would sit right under the text.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(
                    start = LocalSpacing.current.formSidePadding,
                    end = LocalSpacing.current.formSidePadding,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.pin_setup_splash_title),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.pin_setup_splash_message),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenMessageFontSize,
                fontWeight = FontWeight.Normal,
            )
        }

        // The view model call runs before onSetup so the choice is reported before the caller
        // navigates away.
        PrimaryFormButton(
            text = stringResource(id = R.string.continue_txt),
            onClick = {
                viewModel.userContinuedWithSetup()
                onSetup()
            },
            enabled = true,
        )
        // Skipping goes through the view model, which increments a skip count as well as tracking
        // the choice; onSkip is called afterwards.
        SecondaryFormButton(
            text = stringResource(R.string.not_now),
            onClick = {
                viewModel.userSkippedSetup()
                onSkip()
            },
            enabled = true,
        )
    }
}

/*
 * Shows a confirmation screen after login for an account with no organisation, with a back header,
 * a logo and two centred text blocks, and a continue button at the bottom. The caller supplies the
 * system-bar insets and both navigation callbacks, and the screen keeps no state of its own.
 * Colours and sizes come from composition locals, so the look follows whichever theme and
 * dimension set is provided higher in the tree.
 */
package com.alvoria.alvoria_onboarding_presentation.login

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The paddingValues insets are split: the top value goes to the header as status-bar padding, and
 * the bottom value pads the whole column. onNavigateUp fires on the header's back action, and
 * onContinue fires on the button.
 */
@Composable
fun AlvoriaLoginCompleteNoOrganisationSplashScreen(
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onContinue: () -> Unit
) {
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current

    // Only the bottom inset is applied here. Applying the top inset too would push the header's
    // background below the status bar instead of letting the header pad itself.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            statusBarPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = R.string.account_confirmed),
            action = PageHeaderAction.Back(onClick = onNavigateUp),
            style = PageHeaderStyle.BASIC,
        )

        // weight(1f) gives this column all height left over between the header and the button,
        // which pins the button to the bottom. Center then places the logo and texts in the middle
        // of that leftover space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(com.alvoria.core_ui.R.drawable.alvoria_logo),
                contentDescription = "",
                modifier = Modifier
                    .height(40.dp)
            )

            Text(
                text = stringResource(id = R.string.your_account_is_confirmed),
                color = colors.primaryTextColor,
                fontWeight = FontWeight.Medium,
                fontSize = dimens.splashScreenTitleFontSize
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(id = R.string.your_account_is_confirmed_message_no_org),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenMessageFontSize,
                lineHeight = dimens.splashScreenMessageLineHeight
            )
        }

        // The button is declared after the weighted column, so it always sits at the bottom. Its
        // bottom gap comes from the dimension set, not a fixed value.
        PrimaryFormButton(
            text = stringResource(R.string.continue_txt),
            modifier = Modifier
                .padding(start = 30.dp, end = 30.dp, bottom = dimens.buttonMinimumBottomPadding)
                .fillMaxWidth(),
            onClick = onContinue,
        )
    }
}

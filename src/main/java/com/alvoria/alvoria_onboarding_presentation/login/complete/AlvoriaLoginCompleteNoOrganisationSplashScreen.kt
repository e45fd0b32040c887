/*
 * Draws a full-screen account-confirmed splash: a header with a back action, a logo and two text
 * lines in the middle, and a continue button at the bottom. It holds no state of its own. Both
 * user actions go straight to the lambdas the caller passes in, so navigation is decided outside
 * this screen.
 */
package com.alvoria.alvoria_onboarding_presentation.login.complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * onNavigateUp fires only from the header's back action and onContinue only from the bottom
 * button.
 */
@Composable
fun AlvoriaLoginCompleteNoOrganisationSplashScreen(
    onNavigateUp: () -> Unit,
    onContinue: () -> Unit
) {
    // Colors and dimensions come from composition locals, so the screen follows whatever theme and
    // size set is provided above it.
    val primaryColor = LocalAlvoriaColors.current.primaryTextColor
    val dimens = LocalDimens.current

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            title = stringResource(id = R.string.account_confirmed),
            back = true,
            onBackClicked = onNavigateUp
        )

        // weight(1f) gives this block all the height left between the header and the button. That
        // keeps the button pinned to the bottom and centers the logo and text vertically in the
        // remaining space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = com.alvoria.core_ui.R.drawable.alvoria_logo),
                contentDescription = "",
                modifier = Modifier.height(40.dp)
            )

            Text(
                text = stringResource(R.string.your_account_is_confirmed),
                color = primaryColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.your_account_is_confirmed_message_no_org),
                color = primaryColor,
                fontSize = dimens.splashScreenMessageFontSize,
                lineHeight = dimens.splashScreenMessageLineHeight
            )
        }

        // The button is placed after the weighted column, so it always sits below it, and its 30dp
        // side padding matches the content block's margins.
        PrimaryFormButton(
            text = stringResource(id = R.string.continue_txt),
            modifier = Modifier
                .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 30.dp)
                .fillMaxWidth(),
            onClick = onContinue
        )
    }
}

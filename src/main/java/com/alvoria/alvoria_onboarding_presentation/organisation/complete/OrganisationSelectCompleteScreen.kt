/*
 * Renders a full-screen completion page from the view model's state: a header with a back action,
 * a centred block with the logo, a title and a message, and a continue button at the bottom. The
 * screen only reads viewModel.state and passes the two callbacks on, so the caller handles
 * navigation: back goes through onNavigateUp and the button through onContinue.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.theme.localAlvoriaColors

@Composable
fun OrganisationSelectCompleteScreen(
    viewModel: OrganisationSelectCompleteViewModel,
    onContinue: () -> Unit,
    onNavigateUp: () -> Unit
) {
    val colors = localAlvoriaColors.current
    val context = LocalContext.current
    val dimens = localDimens.current

    // The screen keeps no state of its own, and every text below comes from this value.
    val state = viewModel.state

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With an empty title, the header shows only the back action.
        PageHeader(
            title = "",
            showBackAction = true,
            backActionOnClick = onNavigateUp
        )
        // weight(1f) gives this block all the height that the header and button leave, so the
        // button stays at the bottom and the content is centred vertically in the space between.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The logo comes from the core_ui resources, not this module's R, and is fixed at 40dp
            // high.
            Image(
                painter = painterResource(com.alvoria.core_ui.R.drawable.alvoria_logo),
                contentDescription = "",
                modifier = Modifier.height(40.dp)
            )
            Text(
                text = state.title.asString(context),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )
            Spacer(Modifier.height(10.dp))
            // When the annotated message is present, it replaces the plain message and uses the
            // primary text colour instead of the subtitle colour, and message is not shown.
            if (state.annotatedMessage != null) {
                Text(
                    text = state.annotatedMessage.asString(context),
                    color = colors.primaryTextColor,
                    fontSize = dimens.splashScreenMessageFontSize,
                    lineHeight = 22.sp,
                )
            } else {
                Text(
                    text = state.message.asString(context),
                    color = colors.subtitle,
                    fontSize = dimens.splashScreenMessageFontSize,
                    lineHeight = 22.sp,
                )
            }
        }
        // The button is outside the weighted column, so it sits below the content with 30dp of
        // bottom padding.
        PrimaryFormButton(
            text = stringResource(R.string.continue_txt),
            modifier = Modifier
                .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 30.dp),
            action = onContinue
        )
    }
}

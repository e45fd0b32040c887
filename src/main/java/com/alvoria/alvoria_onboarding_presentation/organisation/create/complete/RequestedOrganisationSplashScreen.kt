/*
 * Shows the screen that confirms an organisation has been requested: a title and message centred
 * in a scrollable area, with a continue button held at the bottom. The view model is obtained
 * through Hilt unless the caller passes one. Tapping continue hands the caller an
 * OrganisationSelectResult whose notification flag comes from the view model, so the caller
 * decides whether to ask for notification permission next.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.complete

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.model.OrganisationSelectResult
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun RequestedOrganisationSplashScreen(
    viewModel: RequestedOrganisationViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onContinue: (OrganisationSelectResult) -> Unit
) {
    val dimens = LocalDimens.current
    val colors = LocalAlvoriaColors.current

    // Only the top and bottom of paddingValues are applied here; start and end insets are not used
    // by this layout.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {
        // weight(1f) gives this column all the height the button leaves free, so the button stays
        // pinned at the bottom while long text scrolls inside this area. Padding comes after
        // verticalScroll, so it sits inside the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(30.dp),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = stringResource(R.string.organisation_requested_title),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenTitleFontSize,
                fontWeight = FontWeight.Medium,
                lineHeight = dimens.splashScreenTitleLineHeight,
            )

            Spacer(Modifier.height(10.dp))

            Text(
                text = stringResource(R.string.organisation_requested_message),
                color = colors.primaryTextColor,
                fontSize = dimens.splashScreenMessageFontSize,
                fontWeight = FontWeight.Normal,
            )
        }

        // The button is always enabled. showNotifications is read at click time, but it is a val
        // fixed when the view model is built, so repeated taps send the same flag.
        PrimaryFormButton(
            text = stringResource(R.string.continue_txt),
            onClick = {
                onContinue(
                    OrganisationSelectResult(
                        requestNotificationPermissions = viewModel.showNotifications
                    )
                )
            },
            enabled = true
        )
    }
}

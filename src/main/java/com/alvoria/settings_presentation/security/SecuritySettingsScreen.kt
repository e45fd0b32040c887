/*
 * Renders the security settings page and turns user actions into SecuritySettingsEvent calls on
 * the view model. A one-time effect collects the view model's UI events and passes the navigation
 * ones to the caller's callbacks. The layout reads SecuritySettingsState. The PIN reset row is
 * always shown, while the biometrics toggle and its info text appear only when showBiometrics is
 * true.
 */
package com.alvoria.settings_presentation.security

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.form.DataFormToggle
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.theme.localAlvoriaColors
import com.alvoria.settings_presentation.R
import com.alvoria.settings_presentation.settings.SettingRow

@Composable
fun SecuritySettingsScreen(
    viewModel: SecuritySettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
) {
    val alvoriaColors = localAlvoriaColors.current
    val state = viewModel.state

    // The constant key starts the collector once, when the screen enters composition, so
    // recompositions do not restart it; it is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            // Only NavigateUp and Navigate are acted on; any other UIEvent is ignored here.
            when (it) {
                is UIEvent.NavigateUp -> {
                    onNavigateUp()
                }

                is UIEvent.Navigate -> {
                    onNavigate(it)
                }

                else -> {}
            }
        }
    }

    // The bottom inset pads the whole column, while the top inset is handed to PageHeader instead
    // of being applied here.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(alvoriaColors.secondaryPageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
    ) {
        // The back action calls onNavigateUp directly rather than going through the view model's
        // event stream.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.security_settings),
            action =
            PageHeaderAction.Back(
                onClick = { onNavigateUp() },
            ),
        )
        Spacer(Modifier.height(24.dp))
        SettingRow(
            modifier =
            Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(Color.White),
            title = stringResource(id = R.string.reset_pin_title),
            onClick = {
                viewModel.onEvent(SecuritySettingsEvent.OnResetPinSelected)
            },
        )
        Spacer(Modifier.height(24.dp))
        // Flipping the toggle does not change the state here; it only sends
        // OnBiometricsValueChanged, so isOn shows whatever biometricsEnabled the view model
        // exposes next.
        if (state.showBiometrics) {
            DataFormToggle(
                title = stringResource(R.string.security_settings_biometrics_toggle),
                isOn = state.biometricsEnabled,
                onValueChanged = {
                    viewModel.onEvent(SecuritySettingsEvent.OnBiometricsValueChanged(it))
                },
                titleColor = alvoriaColors.primaryTextColor,
                backgroundColor = alvoriaColors.secondaryPageBackground,
            )
            Text(
                text = stringResource(R.string.security_settings_biometrics_info),
                modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(24.dp),
                color = alvoriaColors.primaryTextColor,
                fontSize = 16.sp,
                lineHeight = 26.sp,
            )
        }
    }
}

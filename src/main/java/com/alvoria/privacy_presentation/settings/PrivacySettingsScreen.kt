/*
 * Shows the privacy settings page: a header with a back action, a data section and an analytics
 * toggle whose displayed value comes from the view model's state. Pressing back sends an event to
 * the view model, and navigation happens only when the view model emits NavigateUp on its uiEvent
 * flow, which the LaunchedEffect collects. Tapping the toggle opens a modal cookie agreement
 * sheet, tracked by a saveable flag that both the sheet and its dismiss request clear.
 */
package com.alvoria.privacy_presentation.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.saveable.rememberSaveable
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.form.DataFormToggle
import com.alvoria.core_ui.components.form.SectionHeader
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.privacy_presentation.R
import com.alvoria.privacy_presentation.cookie.CookieAgreementSheet

@Composable
fun PrivacySettingsScreen(
    onNavigateUp: () -> Unit,
    paddingValues: PaddingValues,
    viewModel: PrivacySettingsViewModel = hiltViewModel()
) {
    // Because onValueChanged never writes this value, the toggle only changes when the view model
    // updates isPecrChecked.
    val state = viewModel.state
    val colors = LocalAlvoriaColors.current
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the sheet open across configuration changes such as rotation.
    var isCookiesSheetOpen by rememberSaveable { mutableStateOf(false) }

    // The constant key starts the collector once on entering composition and cancels it on
    // leaving; any event other than NavigateUp is ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.NavigateUp -> onNavigateUp()
                else -> Unit
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.secondaryPageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.setting_privacy),
            subtitle = "",
            action = PageHeaderAction.Back { viewModel.onEvent(PrivacySettingsEvent.OnBackPressed) }
        )
        SectionHeader(
            title = stringResource(R.string.privacy_settings_data_title),
        )
        // Toggling analytics opens the cookie agreement sheet instead of changing the value directly
        DataFormToggle(
            title = stringResource(R.string.privacy_settings_analytics),
            isOn = state.isPecrChecked,
            onValueChanged = { isCookiesSheetOpen = true }
        )
    }

    if (isCookiesSheetOpen) {
        ModalBottomSheet(
            onDismissRequest = { isCookiesSheetOpen = false },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0) }
        ) {
            // The callback given to the sheet closes it by clearing the same flag as a dismiss
            // request.
            CookieAgreementSheet({ isCookiesSheetOpen = false })
        }
    }
}

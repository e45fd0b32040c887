/*
 * Renders the privacy settings page as a header, a data section and one analytics toggle whose
 * shown value comes from the view model's state. Back presses go to the view model as an event.
 * Navigation happens only when the view model emits NavigateUp on its event stream. Changing the
 * toggle does not reach the view model here. It only opens a full-height bottom sheet holding
 * CookieAgreementSheet, which stays open until it is dismissed or closed from inside.
 */
package com.alvoria.settings_presentation.privacy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.form.DataFormToggle
import com.alvoria.core_ui.components.form.SectionHeader
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.settings_presentation.R
import com.alvoria.settings_domain.R as DomainR

@Composable
fun PrivacySettingsScreen(
    onNavigateUp: () -> Unit,
    viewModel: PrivacySettingsViewModel = hiltViewModel(),
) {
    val state = viewModel.state
    val alvoriaColors = LocalAlvoriaColors.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saveable, so an open sheet stays open across configuration changes; both dismissal paths
    // below reset it to false.
    var isCookiesSheetOpen by rememberSaveable { mutableStateOf(false) }

    // The constant key starts collection once when the screen enters composition and keeps it
    // running until the screen leaves; any event other than NavigateUp is ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is UIEvent.NavigateUp -> onNavigateUp()

                else -> {}
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(alvoriaColors.secondaryPageBackground),
    ) {
        PageHeader(
            title = stringResource(DomainR.string.setting_privacy),
            subtitle = "",
            isBackButtonVisible = true,
            isCloseButtonVisible = false,
            onBackClick = { viewModel.onEvent(PrivacySettingsEvent.OnBackPressed) },
        )

        SectionHeader(
            isTopDividerVisible = false,
            title = stringResource(R.string.privacy_settings_data_title),
            isBottomDividerVisible = false,
        )

        // The new toggle value is discarded, and the switch only mirrors isPecrChecked, so it
        // flips only when the view model updates that state.
        DataFormToggle(
            title = stringResource(R.string.privacy_settings_analytics),
            isOn = state.isPecrChecked,
            onValueChanged = { isCookiesSheetOpen = true },
        )
    }

    if (isCookiesSheetOpen) {
        ModalBottomSheet(
            onDismissRequest = {
                isCookiesSheetOpen = false
            },
            sheetState = sheetState,
            dragHandle = {},
            content = {
                CookieAgreementSheet(
                    onClose = {
                        isCookiesSheetOpen = false
                    },
                )
            },
        )
    }
}

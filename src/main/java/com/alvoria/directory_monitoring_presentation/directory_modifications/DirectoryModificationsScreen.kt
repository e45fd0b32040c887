/*
 * Shows a hospital's recent directory changes as grouped lists of numbers, driven by a view
 * model's state and its one-shot UI events. The screen reads state for the header subtitle, the
 * loading overlay, the error alert and the per-number options, and it sends user actions back
 * through onEvent. Each time the lifecycle reaches RESUMED it sends OnResumed. A separate
 * collector passes navigation and edit events to the caller's callbacks. A bottom sheet shows
 * either the view model's options for a selected number or a local accept-all option opened from
 * the header's extras action.
 */
package com.alvoria.directory_monitoring_presentation.directory_modifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.SectionHeader
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.directory_monitoring_presentation.R
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_presentation.HospitalNumberRow

@Composable
fun DirectoryModificationsScreen(
    viewModel: DirectoryModificationsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onEditNumber: (HospitalNumber) -> Unit,
    onNavigate: (Any) -> Unit,
    onNavigateUp: () -> Unit,
) {
    val state = viewModel.state

    // The lifecycle state is collected so the LaunchedEffect below gets a new key on every
    // transition. Returning to RESUMED after a pause, such as coming back from the edit screen,
    // therefore restarts the effect and sends OnResumed again.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // rememberSaveable keeps the accept-all sheet open across configuration changes. Only the
    // extras action sets this flag to true. Dismissing the sheet or choosing its option resets it.
    var displayAllOptions by rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(lifecycleState.value) {
        // Every other state does nothing, although the effect still restarts on each change.
        when (lifecycleState.value) {
            Lifecycle.State.RESUMED -> {
                viewModel.onEvent(DirectoryModificationsEvent.OnResumed)
            }

            else -> {}
        }
    }

    // A constant key starts this collector once when the screen enters composition, and
    // recompositions do not restart it. Events emitted while the screen is not composed are not
    // handled here.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is DirectoryModificationsUiEvent.Navigate -> {
                    onNavigate(event.route)
                }

                is DirectoryModificationsUiEvent.EditNumber -> {
                    onEditNumber(event.number)
                }

                is DirectoryModificationsUiEvent.NavigateUp -> {
                    onNavigateUp()
                }
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAlvoriaColors.current.secondaryPageBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.recent_directory_changes),
            subtitle = state.hospitalName,
            action = PageHeaderAction.Back(onClick = onNavigateUp),
            rightAction = PageHeaderAction.Extras {
                displayAllOptions = true
            },
        )
        // The empty message appears only after loading has finished. While loading with no data,
        // the empty LazyColumn sits under the loading overlay instead.
        if (!state.isLoading && state.modifications.isEmpty()) {
            Text(
                text = stringResource(R.string.no_recent_directory_changes),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 30.dp,
                        top = 100.dp,
                        end = 30.dp,
                    ),
                color = LocalAlvoriaColors.current.subtitle,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        } else {
            // weight makes the list fill the height left under the header. The bottom padding
            // keeps the last row clear of the caller's bottom inset.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true)
                    .padding(bottom = paddingValues.calculateBottomPadding()),
            ) {
                // Each pair is one group. Its first value is the UIText section title, and its
                // second is the list of numbers under that title.
                state.modifications.forEachIndexed { i, pair ->
                    item {
                        SectionHeader(
                            title = pair.first.asString(LocalContext.current),
                        )
                    }

                    // All groups share one lazy list scope, so number ids must be unique across
                    // every group, not just within one. Compose rejects duplicate keys.
                    items(
                        pair.second.size,
                        key = { index ->
                            pair.second[index].id
                        },
                    ) { index ->
                        val number = pair.second[index]
                        // Only the last row of a group gets a full-width divider. For example, in
                        // a group of 3 rows only index 2 gets it.
                        HospitalNumberRow(
                            name = number.name,
                            value = number.extension,
                            type = number.numberType,
                            typeColor = viewModel.color(number.numberType, LocalAlvoriaColors.current),
                            fullWidthDivider = index == pair.second.size - 1,
                        ) { viewModel.onEvent(DirectoryModificationsEvent.OnNumberSelected(number)) }
                    }
                }
            }
        }
    }

    // This is placed after the Column so the overlay draws on top of the list.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Dismissing the alert sends OnDismissAlert. Whether the alert clears depends on the state the
    // view model produces next.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(LocalContext.current),
            message = it.message.asString(LocalContext.current),
        ) {
            viewModel.onEvent(DirectoryModificationsEvent.OnDismissAlert)
        }
    }

    // The sheet opens when the view model supplies number options or when the user has opened the
    // extras menu. Dismissing it clears the local flag and also sends OnDismissAlert, the same
    // event the error alert uses.
    if (state.numberOptions.isNotEmpty() || displayAllOptions) {
        ModalBottomSheet(
            onDismissRequest = {
                displayAllOptions = false
                viewModel.onEvent(DirectoryModificationsEvent.OnDismissAlert)
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        ) {
            // View model options take precedence, so if both conditions hold, the number options
            // are shown and not accept-all.
            if (state.numberOptions.isNotEmpty()) {
                ActionSheet(
                    title = "",
                    options = state.numberOptions,
                ) {
                    // Only the chosen option's tag is sent, so the view model maps tags back to
                    // actions.
                    viewModel.onEvent(
                        DirectoryModificationsEvent.OnOptionSelected(it.tag),
                    )
                }
            } else {
                // This single option is built locally. Its handler ignores which option was
                // picked, closes the sheet and then sends OnAcceptAllChanges.
                ActionSheet(
                    title = "",
                    options = listOf(
                        ActionSheetOption(
                            UIText.StringResource(R.string.accept_all_changes),
                            ActionSheetOptionType.STANDARD,
                            1,
                        ),
                    ),
                ) {
                    displayAllOptions = false
                    viewModel.onEvent(DirectoryModificationsEvent.OnAcceptAllChanges)
                }
            }
        }
    }
}

/*
 * Shows the favourite hospital numbers as a pull-to-refresh list, with a header, a hospital
 * switcher and an options sheet for a tapped number. The screen reads state and the refreshing
 * flag from FavouritesViewModel, and sends user actions back through onEvent. One-off events
 * arrive from the view model's uiEvent stream and become navigation callbacks or a phone-call
 * intent. Tapping a row stores the number on the view model and opens the sheet; choosing an
 * option closes the sheet and passes the option's tag back as an event.
 */
package com.alvoria.directory_presentation.favourite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.components.switcher.HospitalSwitcher
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.directory_presentation.R
import com.alvoria.directory_presentation.components.DisabledDirectory
import com.alvoria.directory_presentation.components.EmptyState
import com.alvoria.number_domain.util.ExternalCallUtil
import com.alvoria.number_presentation.HospitalNumberRow

/**
 * Back presses go to the view model, which answers with a NavigateUp event, so onNavigateUp runs
 * only from the event collector. onSwitchDirectory is called directly, with no event.
 */
@Composable
fun FavouritesScreen(
    viewModel: FavouritesViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onSwitchDirectory: () -> Unit,
) {
    val context = LocalContext.current
    val colors = LocalAlvoriaColors.current
    val state = viewModel.state
    // Skipping the partially expanded state means the sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Kept with rememberSaveable so the sheet's open flag survives a configuration change. The
    // chosen number itself lives on the view model.
    var isBottomSheetActive by rememberSaveable { mutableStateOf(false) }
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // A constant key starts one collector when the screen enters composition and keeps it through
    // recompositions. It is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is UIEvent.Navigate -> {
                    onNavigate(uiEvent)
                }

                is UIEvent.Call -> {
                    // The activity is started from the composition's Context with the intent built
                    // for the event's number. UIEvent types other than the three handled here are
                    // ignored.
                    with(context) {
                        startActivity(ExternalCallUtil.intent(uiEvent.number))
                    }
                }

                is UIEvent.NavigateUp -> onNavigateUp()
                else -> {}
            }
        }
    }

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colors.secondaryPageBackground),
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.favourites),
            action = PageHeaderAction.Back(onClick = { viewModel.onEvent(FavouritesEvent.OnBackPressed) }),
        )
        Spacer(modifier = Modifier.height(20.dp))
        HospitalSwitcher(
            modifier =
                Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                ),
            hospitalName = state.hospitalName,
            onClick = { onSwitchDirectory() },
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Disabled favourites take precedence over an empty list. The list shows only when
        // favourites are neither disabled nor empty.
        if (state.isFavouritesDisabled) {
            DisabledDirectory(
                title = stringResource(R.string.disabled_favourites),
            )
        } else {
            if (state.isFavouritesEmpty) {
                EmptyState(
                    title = stringResource(id = R.string.empty_favourites_title),
                    subtitle = stringResource(id = R.string.empty_favourites_subtitle),
                )
            } else {
                // A pull gesture sends OnRefresh. The spinner follows isRefreshing from the view
                // model, not local state.
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = { viewModel.onEvent(FavouritesEvent.OnRefresh) },
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .zIndex(1f)
                            .padding(bottom = paddingValues.calculateBottomPadding()),
                ) {
                    LazyColumn(
                        modifier =
                            Modifier
                                .fillMaxSize(),
                    ) {
                        // Each row is keyed by its number's id, so rows keep their identity when
                        // the list changes. LazyColumn rejects duplicate keys, so ids must be
                        // unique within state.numbers.
                        items(
                            state.numbers.size,
                            key = { state.numbers[it].id },
                        ) {
                            val number = state.numbers[it]
                            HospitalNumberRow(
                                modifier = Modifier.fillMaxWidth(),
                                name = number.name,
                                value = number.extension,
                                type = number.numberType,
                                typeColor = viewModel.color(number.numberType, LocalAlvoriaColors.current),
                                fullWidthDivider = it == state.numbers.size - 1,
                                onClick = {
                                    viewModel.selectedNumber = number
                                    isBottomSheetActive = true
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    // Drawn after the Column whenever isLoading is set, whichever content branch is showing.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Read into a local value so the null check below smart-casts it for the sheet content. If the
    // flag is restored but no number is selected, the sheet stays hidden.
    val selectedNumber = viewModel.selectedNumber
    if (isBottomSheetActive && selectedNumber != null) {
        ModalBottomSheet(
            onDismissRequest = {
                isBottomSheetActive = false
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0) },
        ) {
            ActionSheet(
                title =
                    String.format(
                        stringResource(R.string.number_options_title),
                        selectedNumber.name,
                        stringResource(selectedNumber.numberType.displayName),
                        selectedNumber.extension,
                    ),
                options =
                    viewModel.numberOptions(
                        selectedNumber,
                    ),
                onSelect = { option ->
                    isBottomSheetActive = false
                    viewModel.onEvent(
                        FavouritesEvent.OnNumberOptionSelected(option.tag),
                    )
                },
            )
        }
    }
}

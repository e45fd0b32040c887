/*
 * Renders the exclusion list admin screen: a header with back and add actions, a search field
 * bound to the view model's search text, and a paged list of excluded numbers read from the view
 * model's search results. Tapping a row stores that number in the view model and opens a bottom
 * sheet of options. Picking an option closes the sheet and sends the option's tag back as an
 * event. Navigation comes back out through the view model's UI event stream, which is collected
 * once for the life of the screen. A loading overlay and an error alert are drawn over the content
 * from the view model's state.
 */
package com.alvoria.admin_presentation.exclusion_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.alvoria.admin_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SearchField
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.misc.SmallButton
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer

/**
 * The top inset of paddingValues goes to the header. Its bottom inset is applied only while the
 * keyboard is hidden.
 */
@Composable
fun ExclusionListScreen(
    viewModel: ExclusionListViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    // Collected as state, so each change to the view model's search text recomposes the screen and
    // flows into SearchField as its query.
    val searchText by viewModel.search.collectAsState()
    val uiState = viewModel.state
    // Both itemCount and loadState from these paging items decide between the empty-state branch
    // and the list branch below.
    val searchResults = viewModel.searchResults.collectAsLazyPagingItems()
    // skipPartiallyExpanded makes the sheet open straight to its full height, with no half-open
    // stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the open flag across configuration changes. The selected number
    // itself lives in the view model.
    var isBottomSheetActive by rememberSaveable { mutableStateOf(false) }
    // This is read on every composition and only drives the bottom padding of the main column.
    var isKeyboardShowing = isKeyboardVisible()

    // The constant key starts the collector once and keeps it from restarting on recomposition.
    // Events other than Navigate and NavigateUp are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp()
                else -> {}
            }
        }
    }

    // imePadding already lifts the content above the keyboard, so the bottom inset is set to 0
    // while the keyboard shows, and the two are never added together.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.secondaryPageBackground)
            .imePadding()
            .padding(
                bottom = if (isKeyboardShowing)
                    0.dp
                else
                    paddingValues.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.exclusion_list),
            subtitle = "",
            action = PageHeaderAction.Back { viewModel.onEvent(ExclusionListEvent.OnBackPressed) },
            rightAction = PageHeaderAction.Add {
                // The header's add action and the empty-state button send the same event.
                viewModel.onEvent(ExclusionListEvent.OnAddNumberSelected)
            }
        )
        // Clearing the field goes through the same path as typing, with an empty string.
        SearchField(
            query = searchText,
            placeholder = stringResource(R.string.search),
            onQueryChange = { text -> viewModel.onSearchTextChange(text) },
            onClear = { viewModel.onSearchTextChange("") }
        )

        // info we still show even when list is empty
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.pageBackground)
                .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
            fontSize = 12.sp,
            color = colors.subtitle,
            text = stringResource(R.string.search_exclusion_list_hint)
        )

        //region List Area
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = colors.dividerColor,
        )

        // The empty state shows only once the source refresh has finished with nothing loaded. For
        // example, while refresh is Loading, or after an Error, with zero items, the else branch
        // runs and its LazyColumn draws nothing.
        if (!uiState.isLoading
            && searchResults.itemCount == 0
            && searchResults.loadState.source.refresh is LoadState.NotLoading
        ) {
            // Text made only of spaces counts as no search, so the empty-screen prompt shows
            // instead of "no results".
            if (searchText.isNotBlank()) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 20.dp,
                            top = 40.dp,
                            end = 20.dp
                        ),
                    color = colors.primaryTextColor,
                    text = stringResource(R.string.no_search_results),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            } else {
                // nothing at all to show in the list: empty screen
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 50.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // This sits inside a centred column with 50dp of bottom padding, so the title
                    // and button sit slightly above the vertical centre.
                    Text(
                        color = colors.primaryTextColor,
                        text = stringResource(R.string.exclusion_list_empty_title),
                        fontSize = 15.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    SmallButton(
                        title = stringResource(R.string.add_number),
                        onClick = {
                            viewModel.onEvent(ExclusionListEvent.OnAddNumberSelected)
                        }
                    )
                }
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // A null item is a placeholder the pager has not loaded yet, and it is drawn as a
                // loading row.
                items(count = searchResults.itemCount) { index ->
                    val number = searchResults[index]
                    if (number != null) {
                        ExcludedNumberRow(
                            number = number.number,
                            name = number.name,
                            onClick = {
                                viewModel.selectedNumber = number
                                isBottomSheetActive = true
                            }
                        )
                    } else {
                        ExcludedNumberLoadingRow()
                    }

                    // A divider follows every row, including placeholder rows, and is inset 20dp
                    // from the start.
                    Divider(
                        modifier = Modifier.padding(start = 20.dp),
                        color = colors.dividerColor
                    )
                }
            }
        }
        //endregion
    }

    // This is placed after the Column, so the overlay draws on top of the screen content.
    if (uiState.isLoading) LoadingScreen()

    //region Bottom Sheet
    val selectedNumber = viewModel.selectedNumber
    // Both the flag and a selected number are needed. If the view model's selectedNumber is null,
    // no sheet shows even when the flag is true.
    if (isBottomSheetActive && selectedNumber != null) {
        // The empty dragHandle and the zero insets make the ActionSheet fill the sheet with no
        // handle or system padding.
        ModalBottomSheet(
            onDismissRequest = { isBottomSheetActive = false },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            // The options are built by the view model from the chosen number. Only the tag of the
            // picked option is sent back. The sheet flag is cleared first, so the sheet closes
            // whatever the event does.
            ActionSheet(
                title = selectedNumber.name,
                options = viewModel.numberOptions(selectedNumber),
                onSelect = { option ->
                    isBottomSheetActive = false
                    viewModel.onEvent(ExclusionListEvent.OnNumberOptionSelected(option.tag))
                }
            )
        }
    }
    //endregion

    //region Dialogs
    uiState.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
            onDismiss = { viewModel.onEvent(ExclusionListEvent.OnDismissErrorAlert) }
        )
    }
    //endregion
}

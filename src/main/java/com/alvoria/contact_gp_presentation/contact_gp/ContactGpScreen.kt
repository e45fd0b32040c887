/*
 * Shows a searchable, pull-to-refresh list of GP contacts backed by ContactGpViewModel and passes
 * taps and navigation out through callbacks. The view model supplies paged search results, a
 * refreshing flag and a state object. That state decides whether a patient banner, a loading
 * overlay and an error alert appear. The query is held locally in saveable state and sent to the
 * view model on every edit, clear and refresh, so the field and the query stay in step. Navigation
 * requests come back on the view model's uiEvent flow.
 */
package com.alvoria.contact_gp_presentation.contact_gp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems

import com.alvoria.contact_gp_presentation.R
import com.alvoria.contact_gp_presentation.components.ContactGpPatientBanner
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SearchField
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContactGpScreen(
    viewModel: ContactGpViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onMessageGp: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current

    // Survives configuration changes, but the view model only learns the query through
    // onSearchTextChange, so every write here must be paired with that call.
    var search by rememberSaveable { mutableStateOf("") }
    // The item count can include entries not yet loaded; reading them returns null until their
    // page arrives.
    val listState = viewModel.searchResults.collectAsLazyPagingItems()
    val state = viewModel.state

    val focusRequester = remember { FocusRequester() }

    val isRefreshing by viewModel.isRefreshing.collectAsState()

    val keyboardVisible = isKeyboardVisible()

    // Keyed on a constant, so one collector starts when the screen enters composition and is
    // cancelled when it leaves; events other than Navigate and NavigateUp are dropped.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp()
                else -> Unit
            }
        }
    }

    // While the keyboard is up, imePadding already lifts the content, so the outer bottom padding
    // is set to zero instead of being added on top.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colors.secondaryPageBackground)
                .imePadding()
                .padding(bottom = if (keyboardVisible) 0.dp else paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Back goes to the view model as OnBackPressed rather than calling onNavigateUp, so
        // leaving the screen returns here as a NavigateUp event.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.contact_gp),
            subtitle = "",
            action =
                PageHeaderAction.Back(onClick = {
                    viewModel.onEvent(ContactGpEvent.OnBackPressed)
                }),
        )

        // The banner's find-patient button calls onMessageGp directly, while its info button goes
        // through the view model.
        if (state.showPatientSearchBanner) {
            ContactGpPatientBanner(
                onFindPatientClick = onMessageGp,
                onInfoClick = { viewModel.onEvent(ContactGpEvent.OnFindPatientInfoPressed) },
            )
        }

        SearchField(
            query = search,
            placeholder = stringResource(R.string.search),
            onQueryChange = {
                search = it
                viewModel.onSearchTextChange(it)
            },
            onClear = {
                search = ""
                viewModel.onSearchTextChange("")
            },
            focusRequester = focusRequester,
        )

        // A refresh clears the query locally and in the view model before sending OnRefresh, so
        // the reloaded list is unfiltered.
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = {
                search = ""
                viewModel.onSearchTextChange("")
                viewModel.onEvent(ContactGpEvent.OnRefresh)
            },
            modifier = Modifier.fillMaxSize().zIndex(1f),
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Indexing listState is what asks the paging library to load nearby pages; a null
                // result is drawn as a loading row.
                items(listState.itemCount) { index ->
                    val contact = listState[index]
                    if (contact != null) {
                        // The number lookup runs once per row and feeds both the number text and
                        // the private flag; a null distance shows as an empty string.
                        val gpPhoneNumber = viewModel.gpNumber(contact)
                        GPContactRow(
                            name = viewModel.gpName(contact),
                            number = gpPhoneNumber.number,
                            private = gpPhoneNumber.isPrivate,
                            distance = viewModel.distanceValue(contact) ?: "",
                            onClick = {
                                viewModel.onEvent(ContactGpEvent.OnGpSelected(contact))
                            },
                        )
                    } else {
                        GPContactLoadingRow()
                    }
                    // Drawn after every entry, including loading placeholders, and inset 20dp from
                    // the start.
                    HorizontalDivider(
                        modifier = Modifier.padding(start = 20.dp),
                        color = colors.dividerColor,
                    )
                }
            }
        }
    }

    // Placed after the Column so it draws over the whole screen while state.isLoading is true.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Title and message are resolved with the current context, and dismissing sends OnDismissAlert
    // so the view model can clear errorAlert.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
            onDismiss = { viewModel.onEvent(ContactGpEvent.OnDismissAlert) },
        )
    }
}

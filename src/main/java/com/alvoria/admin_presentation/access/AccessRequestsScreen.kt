/*
 * Shows the admin list of hospital access requests, with search, using the state and flows of
 * AccessRequestsViewModel. Search text and the filtered requests are collected as Compose state.
 * With no requests and no search, the screen shows an empty message; otherwise it shows a search
 * field above a lazy list. Tapping a row stores that request in viewModel.selectedRequest and then
 * opens a bottom action sheet, whose chosen option tag goes back to the view model as an
 * OnOptionSelected event. Navigation and snackbar events come from viewModel.uiEvent, while the
 * loading overlay and error alert are read from viewModel.state.
 */
package com.alvoria.admin_presentation.access

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.access_domain.model.HospitalAccessRequest
import com.alvoria.admin_presentation.R
import com.alvoria.core_domain.domain.extensions.toRole
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SearchField
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The viewModel parameter defaults to the Hilt-provided instance, and paddingValues supplies the
 * top and bottom insets that the header and content would otherwise draw under.
 */
@Composable
internal fun AccessRequestsScreen(
    viewModel: AccessRequestsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    val state = viewModel.state
    val colors = LocalAlvoriaColors.current

    val searchText by viewModel.searchText.collectAsState()
    val requests by viewModel.requests.collectAsState()

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Sheet visibility is saveable across configuration changes, but the selected request lives on
    // the view model. The sheet is therefore drawn only when this flag is true and selectedRequest
    // is non-null.
    var isBottomSheetActive by rememberSaveable { mutableStateOf(false) }

    val isKeyboardVisible = isKeyboardVisible()

    // A constant key starts this collector once when the screen enters composition and never
    // restarts it on recomposition. Because showSnackbar suspends until the snackbar is dismissed,
    // later events wait in turn. Any other UIEvent type is ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> {
                    onNavigate(event)
                }

                is UIEvent.NavigateUp -> {
                    onNavigateUp()
                }

                is UIEvent.ShowSnackbar -> {
                    snackbarHostState.showSnackbar(
                        message = event.message.asString(context),
                    )
                }
                else -> {}
            }
        }
    }

    // While the keyboard is open, imePadding already lifts the content, so the scaffold's bottom
    // padding is dropped to avoid adding both.
    val contentModifier =
        Modifier
            .fillMaxSize()
            .background(colors.secondaryPageBackground)
            .imePadding()
            .padding(bottom = if (isKeyboardVisible) 0.dp else paddingValues.calculateBottomPadding())

    Column(
        modifier = contentModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            title = stringResource(R.string.access_requests),
            topPadding = paddingValues.calculateTopPadding(),
            action =
                PageHeaderAction.Back {
                    viewModel.onEvent(AccessRequestEvent.OnBackPressed)
                },
        )

        // The empty message appears only when nothing is loading and no search is active. A search
        // that matches nothing keeps the search field on screen so the query can still be cleared.
        if (requests.isEmpty() && searchText.isBlank() && !state.isLoading) {
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(start = 30.dp, end = 30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(R.string.no_access_requests_title),
                    color = colors.primaryTextColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text =
                        stringResource(
                            R.string.no_access_requests_message,
                        ),
                    color = colors.subtitle,
                    fontSize = 16.sp,
                )
            }
        } else {
            // Clearing sends an empty string through the same search handler that typing uses.
            SearchField(
                query = searchText,
                placeholder = stringResource(R.string.search),
                onQueryChange = {
                    viewModel.onSearchTextChange(it)
                },
                onClear = {
                    viewModel.onSearchTextChange("")
                },
            )

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Rows are keyed by request id so they keep their identity as the filtered list
                // changes. LazyColumn keys must be unique, so duplicate ids would fail here.
                items(
                    count = requests.size,
                    key = { index -> requests[index].id },
                ) { index ->
                    val request = requests[index]
                    AccessRequestRow(
                        name = request.userFullName,
                        role = request.role?.toRole() ?: "",
                        email = request.email,
                        date = viewModel.requestTime(request.createdAt),
                        onClick = {
                            viewModel.selectedRequest = request
                            isBottomSheetActive = true
                        },
                    )

                    // With three requests, rows 0 and 1 get a 0.5dp divider inset by 20dp, and row
                    // 2 gets a full-width 1dp divider that closes the list.
                    val isLast = index == requests.size - 1
                    HorizontalDivider(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(start = if (isLast) 0.dp else 20.dp),
                        thickness = if (isLast) 1.dp else 0.5.dp,
                        color = colors.dividerColor,
                    )
                }
            }
        }
    }

    // The loader is drawn in addition to the content rather than replacing it, so the list stays
    // composed while a request is in flight.
    if (state.isLoading) {
        LoadingScreen()
    }

    // Choosing an option hides the sheet before the event is sent. The captured selectedRequest is
    // sent, not a fresh read of the view model.
    if (isBottomSheetActive) {
        viewModel.selectedRequest?.let { selectedRequest ->
            ModalBottomSheet(
                onDismissRequest = {
                    isBottomSheetActive = false
                },
                sheetState = sheetState,
                dragHandle = {},
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            ) {
                ActionSheet(
                    title = selectedRequest.userFullName,
                    subtitle = selectedRequest.email,
                    options = viewModel.options(),
                    onSelect = { option ->
                        isBottomSheetActive = false
                        viewModel.onEvent(
                            AccessRequestEvent.OnOptionSelected(
                                request = selectedRequest,
                                optionTag = option.tag,
                            ),
                        )
                    },
                )
            }
        }
    }

    // The alert stays visible as long as state.errorAlert is non-null. Dismissing it only sends
    // OnDismissErrorAlert, so the view model's state decides when it disappears.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(AccessRequestEvent.OnDismissErrorAlert)
            },
        )
    }
}

/**
 * A composable lambda that emits nothing.
 */
internal val lambda1: @Composable () -> Unit = {}

/*
 * Renders an admin screen that lists invites, with search, a per-invite action sheet, a loading
 * indicator and an error alert. The list, the search text and the screen state all come from
 * InvitesViewModel, and the screen sends user actions back to it through onEvent and
 * onSearchTextChange. One-off UI events from the view model's uiEvent flow are turned into
 * navigation callbacks or snackbars. Tapping a row stores the invite in viewModel.selectedInvite
 * and sets a saveable flag that opens the sheet. Choosing an option closes the sheet and sends the
 * invite together with the option's tag back to the view model.
 */
package com.alvoria.admin_presentation.invites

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
import androidx.compose.material3.Divider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.admin_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SearchField
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
internal fun InvitesScreen(
    viewModel: InvitesViewModel = hiltViewModel<InvitesViewModel>(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    val state = viewModel.state
    val colours = LocalAlvoriaColors.current
    val searchText = viewModel.searchText.collectAsState()
    val invites = viewModel.invites.collectAsState()
    // With skipPartiallyExpanded set, the sheet opens straight to its full height and has no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // This flag is kept with rememberSaveable so it survives recreation, but the invite it refers
    // to is held on the view model.
    val isBottomSheetActive = rememberSaveable {
        mutableStateOf(false)
    }

    val isKeyboardVisible = isKeyboardVisible()

    // The key is constant, so collection starts once when the screen enters composition and is not
    // restarted on recomposition. Event types that are not handled here are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when(event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.ShowSnackbar -> {
                    // showSnackbar suspends until the snackbar is dismissed, so later events wait
                    // in the collector until then.
                    snackbarHostState.showSnackbar(event.message.asString(context))
                }
                else -> {}
            }
        }
    }

    Column(
        // The keyboard takes the place of the bottom inset while it is shown
        modifier = Modifier.fillMaxSize().background(colours.secondaryPageBackground).imePadding().padding(
            bottom = if (isKeyboardVisible) 0.dp else paddingValues.calculateBottomPadding(),
        )
    ) {
        // Both header buttons only forward an event to the view model and do no navigation
        // themselves.
        PageHeader(
            title = stringResource(id = R.string.invites),
            topPadding = paddingValues.calculateTopPadding(),
            subtitle = "",
            action = PageHeaderAction.Back {
                viewModel.onEvent(InvitesEvent.OnBackPressed)
            },
            rightAction = PageHeaderAction.Add {
                viewModel.onEvent(InvitesEvent.OnAddInvitePressed)
            }
        )
        // The search field and list stay visible while loading or while a query is active, even if
        // no invites match. For example, an empty result for the query "x" still shows the field
        // so the user can clear it. The empty-state prompt appears only when there are no invites,
        // no query and nothing is loading.
        if (invites.value.isNotEmpty() || searchText.value.isNotBlank() || state.isLoading) {
            SearchField(
                query = searchText.value,
                placeholder = stringResource(id = R.string.search),
                onQueryChange = {
                    viewModel.onSearchTextChange(it)
                },
                onClear = {
                    viewModel.onSearchTextChange("")
                }
            )

            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Rows are keyed by invite id so they keep their identity as the filtered list
                // changes; LazyColumn requires these keys to be unique.
                items(
                    invites.value.count(),
                    key = { invites.value[it].id }
                ) {
                    val invite = invites.value[it]
                    InviteRow(
                        email = invite.email,
                        date = viewModel.inviteDate(invite),
                        onClick = {
                            viewModel.selectedInvite = invite
                            isBottomSheetActive.value = true
                        }
                    )
                    // Every divider except the last is thin and inset. With 3 invites, indices 0
                    // and 1 get a 0.5dp divider inset 20dp from the start, and index 2 gets a 1dp
                    // divider across the full width.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(if (it == invites.value.count() - 1) 1.dp else 0.5.dp)
                            .padding(start = if (it == invites.value.count() - 1) 0.dp else 20.dp),
                        color = colours.dividerColor
                    )
                }
            }
        } else {
            Column(
                modifier = Modifier.fillMaxSize().padding(start = 30.dp, end = 30.dp),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(id = R.string.invite_a_colleague_title),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium,
                    color = colours.primaryTextColor
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(id = R.string.invite_a_colleague_detail),
                    fontSize = 16.sp,
                    color = colours.subtitle
                )
            }
        }
    }
    // This is emitted after the main column, so it is composed together with the list rather than
    // in place of it.
    if (state.isLoading) {
        LoadingScreen()
    }
    if (isBottomSheetActive.value) {
        // The sheet appears only when the flag is set and an invite is selected. If selectedInvite
        // is null, the flag stays true but nothing is shown.
        viewModel.selectedInvite?.let { invite ->
            ModalBottomSheet(
                onDismissRequest = remember(isBottomSheetActive) {
                    {
                        // The lambda is remembered against the state holder, so the same dismiss
                        // callback is reused across recompositions.
                        isBottomSheetActive.value = false
                    }
                },
                sheetState = sheetState,
                dragHandle = {},
                contentWindowInsets = { WindowInsets(0) },
                content = {
                    ActionSheet(
                        title = invite.email,
                        options = viewModel.options(),
                        onSelect = {
                            isBottomSheetActive.value = false
                            viewModel.onEvent(InvitesEvent.OnOptionSelected(invite, it.tag))
                        }
                    )
                }
            )
        }
    }
    // The alert is shown for as long as the state holds an errorAlert. Dismissing it only sends
    // OnDismissErrorAlert, so clearing the alert is left to the view model.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(InvitesEvent.OnDismissErrorAlert)
            }
        )
    }
}

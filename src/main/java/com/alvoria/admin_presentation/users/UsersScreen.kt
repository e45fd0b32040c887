/*
 * Shows the admin list of users and the actions available on each one. UsersViewModel supplies the
 * search text and the filtered users as flows, plus a state object for loading and errors. When
 * there are no users, no search text and nothing is loading, the screen shows an invite prompt.
 * Otherwise it shows a search field above a keyed lazy list. Tapping a row stores that user in the
 * view model's selectedUser and opens a bottom sheet, and the option picked there goes back to the
 * view model as an event. A single effect sends the view model's one-off UI events to the
 * navigation callbacks or the snackbar.
 */
package com.alvoria.admin_presentation.users

import android.os.Build
import androidx.annotation.RequiresApi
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
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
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

@RequiresApi(Build.VERSION_CODES.R)
@Composable
fun UsersScreen(
    viewModel: UsersViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val context = LocalContext.current
    val state = viewModel.state
    val colors = LocalAlvoriaColors.current
    val searchText by viewModel.searchText.collectAsState()
    val users by viewModel.users.collectAsState()
    // Passing true skips the partially expanded state, so the sheet opens fully expanded.
    val sheetState = rememberModalBottomSheetState(true)
    // The open flag is saveable, and selectedUser lives on the view model, so after a
    // configuration change the sheet reopens for the same user.
    var isBottomSheetActive by rememberSaveable { mutableStateOf(false) }
    val keyboardVisible = isKeyboardVisible()

    // The constant key starts the collector once when the screen enters composition and cancels it
    // when the screen leaves. Recomposition does not restart it. Event types not listed here are
    // ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.ShowSnackbar -> {
                    // showSnackbar suspends until the snackbar is dismissed, so any later events
                    // wait in the collector until then.
                    snackbarHostState.showSnackbar(event.message.asString(context))
                }
                else -> {}
            }
        }
    }

    // imePadding already reserves room for the keyboard, so the bottom inset from paddingValues is
    // dropped while the keyboard is visible. Otherwise the two paddings would stack.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.secondaryPageBackground)
            .imePadding()
            .padding(
                bottom = if (!keyboardVisible) paddingValues.calculateBottomPadding() else 0.dp
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        PageHeader(
            title = stringResource(R.string.users),
            subtitle = "",
            action = PageHeaderAction.Back(
                onClick = {
                    viewModel.onEvent(
                        UsersEvent.OnBackPressed
                    )
                }
            ),
            topPadding = paddingValues.calculateTopPadding()
        )

        // A search with no matches falls through to the else branch, which keeps the search field
        // on screen so the query can be cleared. While loading, the list branch is shown under the
        // overlay.
        if (users.isEmpty() && searchText.isBlank() && !state.isLoading) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 30.dp, end = 30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.invite_a_colleague_title),
                    color = colors.primaryTextColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.invite_a_colleague_detail),
                    color = colors.subtitle,
                    fontSize = 16.sp
                )
            }
        } else {
            SearchField(
                query = searchText,
                placeholder = stringResource(R.string.search),
                onQueryChange = { viewModel.onSearchTextChange(it) },
                onClear = { viewModel.onSearchTextChange("") },
            )

            LazyColumn(
                modifier = Modifier.fillMaxSize()
            ) {
                // Rows are keyed by user id, so row state follows each user when filtering changes
                // their positions. LazyColumn rejects duplicate keys, so ids must be unique.
                items(
                    count = users.size,
                    key = { index -> users[index].id }
                ) { index ->
                    val user = users[index]
                    // For example, with three users only index 2 is last.
                    val isLast = index == users.size - 1
                    // The tap stores the user before raising the flag, so the sheet below finds a
                    // non-null selectedUser when it recomposes.
                    UserRow(
                        name = user.reversedFullName,
                        role = user.role.toRole(),
                        isAdmin = user.canAdmin,
                        onClick = {
                            viewModel.selectedUser = user
                            isBottomSheetActive = true
                        }
                    )
                    // The last row gets a full-width 1dp divider. Every other row gets a 0.5dp
                    // divider inset 20dp from the start.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(if (isLast) 1.dp else 0.5.dp)
                            .padding(start = if (isLast) 0.dp else 20.dp),
                        color = colors.dividerColor
                    )
                }
            }
        }
    }

    // The loading screen is drawn after the column, so it covers the content.
    if (state.isLoading) {
        LoadingScreen()
    }

    if (isBottomSheetActive) {
        // If the flag is set but no user is selected, the sheet renders nothing.
        viewModel.selectedUser?.let { user ->
            ModalBottomSheet(
                onDismissRequest = { isBottomSheetActive = false },
                sheetState = sheetState,
                // No drag handle on the sheet
                dragHandle = {},
                contentWindowInsets = { WindowInsets(0) }
            ) {
                // The handler closes the sheet before sending the event. It sends the captured
                // user rather than reading selectedUser again.
                ActionSheet(
                    title = user.fullName,
                    options = viewModel.options(),
                    onSelect = {
                        isBottomSheetActive = false
                        viewModel.onEvent(
                            UsersEvent.OnOptionSelected(
                                user = user,
                                optionTag = it.tag
                            )
                        )
                    }
                )
            }
        }
    }

    if (state.errorAlert != null) {
        // Dismissing the alert only sends an event, so the alert stays visible until the view
        // model clears errorAlert from state.
        ErrorAlert(
            title = state.errorAlert.title.asString(context),
            message = state.errorAlert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(UsersEvent.OnDismissErrorAlert)
            }
        )
    }
}

/*
 * Renders the email directory screen: a header with back and add actions, a hospital switcher, and
 * then either an empty state or a searchable, pull-to-refresh list of email rows. EmailsViewModel
 * supplies the screen state and the collected flows, and every user action goes back to it as an
 * EmailsEvent. The view model answers through its uiEvent flow, which one LaunchedEffect turns
 * into navigation, snackbars, clipboard copies or launches of an external email app. Tapping a row
 * sends OnEmailSelected and opens a bottom sheet built from viewModel.selectedEmail and
 * viewModel.emailOptions, and choosing an option closes the sheet and sends that option's tag. A
 * loading screen and an error alert are added next to the column whenever the state asks for them.
 */
package com.alvoria.directory_presentation.email

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SearchField
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.components.switcher.HospitalSwitcher
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.directory_presentation.R
import com.alvoria.directory_presentation.components.EmptyState
import com.alvoria.email_domain.util.ExternalEmailUtil

/**
 * Navigation and snackbars are left to the caller: onNavigate, onNavigateUp and snackbarHostState
 * are driven only from the view model's UI events, while onSwitchDirectory is passed straight to
 * the switcher.
 */
@Composable
internal fun EmailScreen(
    viewModel: EmailsViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onSwitchDirectory: () -> Unit
) {
    val context = LocalContext.current
    val modelState = viewModel.state
    val colors = LocalAlvoriaColors.current
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The sheet's open flag is kept with rememberSaveable, so it survives activity recreation; the
    // selected email itself is read from the view model when the sheet is drawn.
    var isBottomSheetActive by rememberSaveable { mutableStateOf(false) }

    val searchText by viewModel.searchText.collectAsState()
    val emails by viewModel.emails.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val focusRequester = remember { FocusRequester() }
    // This value is read each time the screen recomposes and picks the bottom padding used below.
    val keyboardVisible = isKeyboardVisible()

    // A constant key starts the collector once for this composition, so recomposition does not
    // restart it. Events are handled one at a time, and showSnackbar suspends until the snackbar
    // is dismissed, so any later events wait behind it.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Navigate -> onNavigate(it)
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.ShowSnackbar -> snackbarHostState.showSnackbar(it.message.asString(context))
                is UIEvent.Copy -> {
                    val clip = ClipData.newPlainText(
                        "email",
                        it.value
                    )
                    // The safe cast and the ?. call skip the copy when the system service does not
                    // return a ClipboardManager.
                    val clipboard =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    clipboard?.setPrimaryClip(clip)
                    snackbarHostState.showSnackbar(context.getString(R.string.address_copied))
                }

                is UIEvent.Email -> {
                    ExternalEmailUtil.sendEmail(
                        it.email,
                        context = context
                    )
                }

                else -> {}
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.secondaryPageBackground)
            .imePadding()
            .padding(
                bottom = when {
                    // imePadding already makes room for the keyboard, so the caller's bottom
                    // padding is dropped while the keyboard is open to keep the two from stacking.
                    keyboardVisible -> 0.dp
                    else -> paddingValues.calculateBottomPadding()
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = R.string.emails),
            action = PageHeaderAction.Back(
                onClick = {
                    viewModel.onEvent(EmailsEvent.OnBackPressed)
                }
            ),
            rightAction = PageHeaderAction.Add(
                onClick = {
                    viewModel.onEvent(EmailsEvent.OnAddEmailPressed)
                }
            )
        )

        Spacer(modifier = Modifier.height(20.dp))

        HospitalSwitcher(
            modifier = Modifier.padding(horizontal = 16.dp),
            hospitalName = modelState.hospitalName,
            onClick = onSwitchDirectory
        )

        Spacer(modifier = Modifier.height(20.dp))

        // When the list is empty the search field is hidden too, so only the empty state shows
        // under the switcher.
        if (modelState.isEmailsEmpty) {
            EmptyState(
                title = stringResource(id = R.string.empty_directory_title),
                subtitle = stringResource(id = R.string.empty_directory_subtitle)
            )
        } else {
            SearchField(
                query = searchText,
                placeholder = stringResource(id = R.string.search),
                onQueryChange = { viewModel.onSearchTextChange(it) },
                onClear = { viewModel.onSearchTextChange("") },
                focusRequester = focusRequester
            )

            // Pulling down sends OnRefresh, and the spinner follows the view model's isRefreshing
            // flow rather than any local state.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = { viewModel.onEvent(EmailsEvent.OnRefresh) },
                modifier = Modifier
                    .fillMaxSize()
                    .zIndex(1f)
            ) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Each row is keyed by its id, so rows keep their identity when the list is
                    // filtered or refreshed. Lazy lists reject duplicate keys, so every id in
                    // emails has to be unique.
                    items(
                        count = emails.size,
                        key = { emails[it].id }
                    ) { index ->
                        val email = emails[index]
                        // The click both records the selection in the view model and raises the
                        // local flag. The sheet below appears only if selectedEmail is non-null at
                        // that point.
                        EmailRow(
                            modifier = Modifier.fillMaxWidth(),
                            name = email.title,
                            value = email.email,
                            onClick = {
                                viewModel.onEvent(EmailsEvent.OnEmailSelected(email))
                                isBottomSheetActive = true
                            }
                        )

                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp)
                                .padding(
                                    start = when (index == emails.size - 1) {
                                        true -> 0.dp
                                        false -> 20.dp
                                    }
                                ),
                            color = colors.dividerColor
                        )
                    }
                }
            }
        }
    }

    // The loading screen is added beside the column rather than replacing it, so the list stays
    // composed while loading is shown.
    if (modelState.isLoading) {
        LoadingScreen()
    }

    if (isBottomSheetActive) {
        // If the flag is true but no email is selected, nothing is drawn and the flag stays set
        // until a later selection.
        viewModel.selectedEmail?.let { selectedEmail ->
            ModalBottomSheet(
                onDismissRequest = {
                    isBottomSheetActive = false
                },
                sheetState = bottomSheetState,
                dragHandle = { BottomSheetDefaults.DragHandle() },
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
            ) {
                // On selection the sheet is closed first, and then only the option's tag is sent;
                // the view model decides the resulting UI event, such as Copy or Email.
                ActionSheet(
                    title = selectedEmail.title,
                    subtitle = selectedEmail.email,
                    options = viewModel.emailOptions(
                        email = selectedEmail
                    ),
                    onSelect = {
                        isBottomSheetActive = false
                        viewModel.onEvent(
                            event = EmailsEvent.OnEmailOptionSelected(optionTag = it.tag)
                        )
                    }
                )
            }
        }
    }

    // The alert stays visible for as long as errorAlert is non-null in the state, and dismissing
    // it only sends OnDismissErrorAlert to the view model.
    modelState.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(EmailsEvent.OnDismissErrorAlert)
            }
        )
    }
}

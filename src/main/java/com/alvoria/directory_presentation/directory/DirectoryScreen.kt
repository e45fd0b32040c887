/*
 * Draws the directory page for the chosen hospital and passes every user action to
 * DirectoryViewModel as a DirectoryEvent, with searches sent through onSearchTextChange. The view
 * model's state and flows drive what is drawn: a disabled notice, a no-hospital notice, an empty
 * state, or a pull-to-refresh list of numbers. Over that, it may show a loading screen, a tooltip,
 * a notification prompt, a bottom sheet of options for one number, an error alert or a delete
 * prompt. One LazyListState is shared by the scroll effects, the list and the search field:
 * scrolling hides the switcher header and the keyboard, and a search jumps back to the top.
 * One-off UI events, hospital changes and each return to the RESUMED lifecycle state are collected
 * in LaunchedEffects.
 */
package com.alvoria.directory_presentation.directory

import android.Manifest
import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SearchField
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.NotificationPermissionPrompt
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.components.switcher.HospitalSwitcher
import com.alvoria.core_ui.components.tooltip.Tooltip
import com.alvoria.core_ui.components.tooltip.TooltipTipPosition
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.directory_presentation.R
import com.alvoria.directory_presentation.components.DisabledDirectory
import com.alvoria.directory_presentation.components.EmptyState
import com.alvoria.number_domain.util.ExternalCallUtil
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Navigation callbacks are called only from the uiEvent collector below. onSwitchDirectory is
 * passed straight to the hospital switcher's click.
 */
@Composable
fun DirectoryScreen(
    viewModel: DirectoryViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onSwitchDirectory: () -> Unit
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    val state = viewModel.state
    val alvoriaColors = LocalAlvoriaColors.current
    val focusManager = LocalFocusManager.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saved across configuration changes, so an open options sheet reopens if
    // viewModel.selectedNumber is still set.
    var isBottomSheetActive by rememberSaveable { mutableStateOf(false) }
    val searchText by viewModel.searchText.collectAsState()
    val numbers by viewModel.numbers.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val requester: FocusRequester = remember { FocusRequester() }

    // Holds the switcher's bounds in window pixels, refreshed on every layout pass. It stays
    // Rect.Zero until the switcher is first laid out, and only the tooltip reads it.
    var switcherRect by remember { mutableStateOf(Rect.Zero) }

    // Collected as state so the LaunchedEffect keyed on it restarts on each lifecycle change.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    val isKeyboardVisible = isKeyboardVisible()

    val coroutineScope = rememberCoroutineScope()

    // Hide the keyboard on scroll
    val keyboardController = LocalSoftwareKeyboardController.current
    // The same state is read by both scroll effects and the LazyColumn. The search field's
    // callbacks also use it to jump back to the first item.
    val listState = rememberLazyListState()

    // Keep track of the header visibility so we can show/hide the Hospital Switcher with it
    var isHeaderVisible by remember { mutableStateOf(true) }

    // The system dialog's answer goes back to the view model. This launcher is used only from the
    // notification prompt's allow action.
    val notificationPermission =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
            viewModel.onEvent(DirectoryEvent.OnNotificationSystemAlertResponse(isGranted))
        }

    // Header visibility follows scroll direction, taken by comparing each new first-item index and
    // offset with the previous ones. Repeated positions are filtered out, so only real movement
    // flips the header.
    LaunchedEffect(listState) {
        // Both values start at the top of the list, which matches a newly created list state.
        var lastIndex = 0
        var lastOffset = 0f
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .map { (index, offset) -> index to offset.toFloat() }
            .distinctUntilChanged()
            .collect { (index, offset) ->
                val scrollingDown = when {
                    // At the first item the header always shows. For example, going from index 2
                    // back to index 0 counts as scrolling up, whatever the offset is.
                    index == 0 -> false
                    // When the index changes, only the index is compared. Moving from index 3 to 4
                    // hides the header, and moving from 4 to 3 shows it again.
                    index != lastIndex -> index > lastIndex
                    else -> offset > lastOffset
                }
                // The position is kept on every emission, so the next comparison is always against
                // the latest position.
                lastIndex = index
                lastOffset = offset

                isHeaderVisible = !scrollingDown
            }
    }

    // Hide the keyboard once the list is scrolled.
    LaunchedEffect(listState) {
        // The offset is measured within the first visible item, so it drops back to 0 each time a
        // new item reaches the top. An offset of 0 or 1 never hides the keyboard.
        snapshotFlow { listState.firstVisibleItemScrollOffset }
            .collect { offset ->
                if (offset > 1) {
                    keyboardController?.hide()
                }
            }
    }

    LaunchedEffect(lifecycleState) {
        // The effect runs on every lifecycle change, but only RESUMED sends the event. The screen
        // is therefore refreshed each time it returns to the foreground, and the event is skipped
        // when there is no activity.
        if (lifecycleState == Lifecycle.State.RESUMED) {
            activity?.let { viewModel.onEvent(DirectoryEvent.OnScreenResumed(it)) }
        }
    }

    // The key never changes, so the collector runs for as long as the screen is composed.
    // showSnackbar suspends until the snackbar goes away, so later events wait until then. Any
    // UIEvent type not listed is ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.ShowSnackbar -> snackbarHostState.showSnackbar(event.message.asString(context))
                is UIEvent.Call -> context.startActivity(ExternalCallUtil.intent(event.number))
                else -> {}
            }
        }
    }

    /**
     * Handle directory events
     */
    LaunchedEffect(true) {
        // A hospital change is handled as a screen resume, which needs the activity; if there is
        // none, the event is dropped.
        viewModel.directoryEvent.collect { event ->
            activity?.let { viewModel.onEvent(DirectoryEvent.OnScreenResumed(it)) }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(alvoriaColors.secondaryPageBackground)
            .imePadding()
            .padding(bottom = if (isKeyboardVisible) 0.dp else paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            title = stringResource(R.string.directory),
            action = if (state.hasUserSelectedHospital) {
                // The add action is shown only once a hospital is selected. Without one, the
                // header has no action.
                PageHeaderAction.Add {
                    viewModel.onEvent(DirectoryEvent.OnAddNumberPressed)
                }
            } else null,
            topPadding = paddingValues.calculateTopPadding(),
        )
        if (state.isDirectoryDisabled) {
            DisabledDirectory(
                title = stringResource(R.string.disabled_directory)
            )
        } else {
            // Can show the Switcher in three States:
            //  1. Directory has less than X (10) numbers
            //  2. User has scrolled up on the directory
            //  3. Keyboard is shown, so the user can quickly switch back + see the prefetching numbers
            val hasFewRecords = numbers.size < 10
            // For example, with 7 numbers hasFewRecords is true, so the switcher stays visible
            // even while scrolling down. With 25 numbers, it follows the scroll direction unless
            // the keyboard is open.
            val showHeader = isHeaderVisible || hasFewRecords || isKeyboardVisible
            AnimatedVisibility(visible = showHeader) {
                /**
                 * A small header to switch directory when scrolling.
                 */
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(alvoriaColors.pageBackground)
                        .padding(top = 20.dp),
                ) {
                    // Its window bounds are recorded on every layout so the tooltip can point at
                    // it and highlight it.
                    HospitalSwitcher(
                        modifier = Modifier
                            .onGloballyPositioned { switcherRect = it.boundsInWindow() }
                            .padding(
                                start = 16.dp,
                                end = 16.dp
                            ),
                        hospitalName = state.hospitalName,
                        onClick = onSwitchDirectory
                    )
                    if (state.hasUserSelectedHospital) {
                        Spacer(modifier = Modifier.height(15.dp))
                        // Each query change or clear also scrolls to the first item, so new
                        // results start at the top of the list.
                        SearchField(
                            query = searchText,
                            placeholder = stringResource(R.string.search),
                            backgroundColor = Color.Transparent,
                            onQueryChange = {
                                viewModel.onSearchTextChange(it)
                                coroutineScope.launch { listState.scrollToItem(0) }
                            },
                            onClear = {
                                viewModel.onSearchTextChange("")
                                coroutineScope.launch { listState.scrollToItem(0) }
                            },
                            focusRequester = requester
                        )
                    }
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = alvoriaColors.dividerColor,
                    )
                }
            }
            // With no hospital selected, the switcher above stays visible so a hospital can be
            // picked, and the list is replaced by a notice.
            if (!state.hasUserSelectedHospital) {
                DisabledDirectory(title = stringResource(R.string.directory_no_hospital))
            } else {
                // The empty state is shown only after loading ends. While loading, the list is
                // drawn, possibly with no rows, and the loading screen appears over it.
                if (state.isDirectoryEmpty && !state.isLoading) {
                    EmptyState(
                        title = stringResource(R.string.empty_directory_title),
                        subtitle = stringResource(R.string.empty_directory_subtitle)
                    )
                } else {
                    /**
                     * Main container for directory state handling
                     */
                    PullToRefreshBox(
                        modifier = Modifier
                            .fillMaxSize()
                            .zIndex(1f),
                        isRefreshing = isRefreshing,
                        onRefresh = { viewModel.onEvent(DirectoryEvent.OnRefresh) },
                    ) {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState
                        ) {
                            // The row callback controls whether the options sheet is open. The
                            // number it applies to is read from viewModel.selectedNumber.
                            numbersItems(
                                numbers = numbers,
                                model = viewModel,
                                focusManager = focusManager
                            ) {
                                isBottomSheetActive = it
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetching
     */
    if (state.isLoading) {
        // Shown whenever the state is loading, whichever content the column above is drawing.
        LoadingScreen()
    }

    /**
     * Switcher Tooltip
     */
    if (state.showDirectorySwitchTooltip) {
        // Tooltip padding is given in dp, while highlightRect stays in window pixels. The
        // switcher's bottom edge becomes the top padding and its top edge becomes the bottom
        // padding.
        val density = LocalDensity.current
        // Closing the tooltip and pressing next both send the same closed event, since this
        // tooltip has only one page.
        Tooltip(
            title = stringResource(R.string.hospital_context_title_2),
            message = stringResource(R.string.hospital_context_message_2),
            currentPage = 1,
            totalPages = 1,
            tipPosition = TooltipTipPosition.TOP_CENTER,
            topPadding = with(density) { switcherRect.bottom.toDp() },
            bottomPadding = with(density) { switcherRect.top.toDp() },
            highlightRect = switcherRect,
            onClose = {
                viewModel.onEvent(DirectoryEvent.OnHospitalSwitchTooltipClosed)
            },
            onPrevious = {

            },
            onNext = {
                viewModel.onEvent(DirectoryEvent.OnHospitalSwitchTooltipClosed)
            },
        )
    } else if (state.showNotificationPermissionSplash) {
        //When the tooltip is not displayed, we can show the notification permission prompt
        NotificationPermissionPrompt(onAllow = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The runtime notification permission exists only from API 33. On older versions
                // no system dialog is shown, and only the user's choice in the prompt is reported.
                notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
            viewModel.onEvent(DirectoryEvent.OnNotificationPrePermissionPromptOptionSelected(true))
        }, onDismiss = {
            viewModel.onEvent(DirectoryEvent.OnNotificationPrePermissionPromptOptionSelected(false))
        })
    }

    /**
     * Trigger options for each number
     */
    if (isBottomSheetActive) {
        // The sheet needs a selected number. If the flag is true but no number is selected,
        // nothing is drawn and the flag stays set.
        viewModel.selectedNumber?.let { number ->
            ModalBottomSheet(
                onDismissRequest = { isBottomSheetActive = false },
                sheetState = sheetState,
                dragHandle = {},
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
            ) {
                // The title pattern is filled with the number's name, its type's display name
                // resolved from resources, and its extension, in that order.
                val title = String.format(
                    stringResource(R.string.number_options_title),
                    number.name,
                    stringResource(number.numberType.displayName),
                    number.extension
                )
                // Choosing an option sends its tag and then closes the sheet by clearing the flag.
                // The options list comes from the view model for this number.
                ActionSheet(
                    title = title,
                    options = viewModel.numberOptions(number),
                    onSelect = {
                        viewModel.onEvent(DirectoryEvent.OnNumberOptionSelected(it.tag))
                        isBottomSheetActive = false
                    }
                )
            }
        }
    }

    // The alert is shown while the state holds one. Its title and message are resolved with the
    // current context.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context)
        ) {
            viewModel.onEvent(DirectoryEvent.OnDismissErrorAlert)
        }
    }

    // The prompt's buttons come directly from the state's actions. Dismissing it sends the same
    // event as dismissing the error alert.
    state.deleteNumberPrompt?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
            onDismiss = {
                viewModel.onEvent(DirectoryEvent.OnDismissErrorAlert)
            }
        )
    }
}

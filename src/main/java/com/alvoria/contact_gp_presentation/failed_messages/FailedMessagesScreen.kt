/*
 * Renders failed messages in headed groups, with a delete-all button, a loading overlay, an error
 * alert and a bottom sheet for retrying or deleting one message. Screen state and the grouped
 * messages come from FailedMessagesViewModel, and user actions go back to it as
 * FailedMessagesEvent values. Its uiEvent flow drives navigation. A row tap sends
 * OnMessageSelected before opening the sheet, and the sheet's retry and delete events carry no
 * message of their own.
 */
package com.alvoria.contact_gp_presentation.failed_messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.contact_gp_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.DestructiveFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The top of paddingValues goes to the header and the bottom goes to the list. The delete button
 * sits below the list, outside that bottom padding.
 */
@Composable
fun FailedMessagesScreen(
    viewModel: FailedMessagesViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val state = viewModel.state
    val messages by viewModel.messages.collectAsState()
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the sheet's open flag across configuration changes. bottomSheetState
    // skips the partly expanded stage, so the sheet opens fully.
    var isBottomSheetActive by rememberSaveable { mutableStateOf(false) }

    // The key is a constant, so collection starts once when the screen enters composition and is
    // not restarted by recomposition. Event types not matched here are ignored.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Navigate -> onNavigate(it)
                is UIEvent.NavigateUp -> onNavigateUp()
                is UIEvent.Success -> {
                    // On success, cancelAll clears every notification this app has posted, and
                    // then the screen navigates up.
                    NotificationManagerCompat.from(context).cancelAll()
                    onNavigateUp()
                }
                else -> Unit
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
    ) {

        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = R.string.failed_messages_title),
            subtitle = state.subtitle.asString(context),
            action = PageHeaderAction.Back(onClick = onNavigateUp),
        )

        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(bottom = paddingValues.calculateBottomPadding()),
            state = rememberLazyListState()
        ) {
            // Each pair's first value feeds the group header and its second is the group's
            // messages. A group becomes a header item, one row per message, then a closing
            // divider.
            messages.forEach {
                item {
                    FailedMessageHeader(it.first)
                }
                items(it.second.size) { position ->
                    val message = it.second[position]
                    // The divider flag skips the last row, because the group's closing divider
                    // follows it. For a group of three, positions 0 and 1 get dividers and
                    // position 2 does not.
                    FailedMessageRow(
                        text = message.message.message.message,
                        subtitle = message.subtitle.asString(context),
                        divider = position < it.second.size - 1,
                        onClick = {
                            viewModel.onEvent(FailedMessagesEvent.OnMessageSelected(message.message))
                            isBottomSheetActive = true
                        }
                    )
                }
                item {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(0.5.dp),
                        color = colors.dividerColor
                    )
                }
            }
        }

        // Delete-all sends its event at once, with no confirmation step on this screen.
        DestructiveFormButton(
            modifier = Modifier.padding(30.dp),
            text = stringResource(R.string.delete_all_failed_messages),
            onClick = {
                viewModel.onEvent(FailedMessagesEvent.OnDeleteAll)
            }
        )
    }

    // This is drawn after the Column, so it lies over the list and the button while loading.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays while errorAlert is non-null. Dismissing only sends OnDismissAlert, so
    // clearing the alert is left to the view model.
    state.errorAlert?.let { error ->
        ErrorAlert(
            title = error.title.asString(context),
            message = error.message.asString(context),
            onDismiss = { viewModel.onEvent(FailedMessagesEvent.OnDismissAlert) },
        )
    }

    if (isBottomSheetActive) {
        // The empty drag handle and zero insets leave the ActionSheet as the sheet's only content.
        ModalBottomSheet(
            onDismissRequest = { isBottomSheetActive = false },
            sheetState = bottomSheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            // Tags link each option to an event, 0 for retry and 1 for delete. Any other tag does
            // nothing. The sheet is closed before the event is sent.
            ActionSheet(
                title = "",
                options = listOf(
                    ActionSheetOption(
                        text = UIText.StringResource(R.string.retry),
                        type = ActionSheetOptionType.STANDARD,
                        tag = 0
                    ),
                    ActionSheetOption(
                        text = UIText.StringResource(R.string.delete),
                        type = ActionSheetOptionType.DESTRUCTIVE,
                        tag = 1
                    ),
                ),
                onSelect = {
                    isBottomSheetActive = false
                    when (it.tag) {
                        0 -> viewModel.onEvent(FailedMessagesEvent.OnRetrySelectedMessage)
                        1 -> viewModel.onEvent(FailedMessagesEvent.OnDeleteSelectedMessage)
                        else -> Unit
                    }
                }
            )
        }
    }
}

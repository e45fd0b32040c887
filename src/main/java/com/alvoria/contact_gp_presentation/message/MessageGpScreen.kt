/*
 * Renders the chat screen for messaging a GP contact: a header, the message list, a text entry bar
 * and, on demand, a bottom sheet for attachments or failed-message actions. Screen data comes from
 * the view model's state and its messages flow. Each user action is forwarded to the view model as
 * a MessageGpEvent. Navigation goes the other way, arriving as UIEvents that the screen collects
 * and hands to the caller's callbacks. The draft text lives only in local composable state and is
 * cleared after each send.
 */
package com.alvoria.contact_gp_presentation.message

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alvoria.contact_gp_domain.model.MessageAttachmentType
import com.alvoria.contact_gp_presentation.R
import com.alvoria.contact_gp_presentation.attachment.upload.AttachmentPreviewScreen
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.messaging_presentation.MessageList
import com.alvoria.messaging_presentation.MessageListHeader
import com.alvoria.messaging_presentation.MessageTextEntry
import com.alvoria.patient_domain.model.Patient
import kotlinx.coroutines.launch

/**
 * The caller supplies the navigation callbacks; onPatientDetails gets the view model's patient and
 * GP contact directly rather than through an event.
 */
@Composable
fun MessageGpScreen(
    viewModel: MessageGpViewModel,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onPatientDetails: (Patient, GPContact?) -> Unit
) {
    val alvoriaColors = LocalAlvoriaColors.current
    val context = LocalContext.current
    // State is read as a plain property, so the UI updates only if the view model backs it with
    // Compose snapshot state.
    val state = viewModel.state
    // Seeded once from the view model's template; remember keeps the draft across recompositions
    // but not across configuration changes, unlike rememberSaveable.
    var messageText by remember { mutableStateOf(viewModel.initialMessageTemplate()) }
    val messages = viewModel.messages.collectAsState().value

    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // With partial expansion skipped, the sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // The constant key starts the collector once and keeps it for as long as the screen is in
    // composition; UI events other than Navigate and NavigateUp are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Navigate -> onNavigate(it)
                is UIEvent.NavigateUp -> onNavigateUp()
                else -> {}
            }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(alvoriaColors.secondaryPageBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The subtitle is a UIText resolved against the current Context, so it can be either a
        // resource or a literal string.
        MessageListHeader(
            title = state.title,
            subtitle = state.subtitle.asString(context),
            online = state.isPracticeOnline,
            onBackPressed = { viewModel.onEvent(MessageGpEvent.OnBackPressed) },
            onInfoPressed = { viewModel.onEvent(MessageGpEvent.OnInfoPressed) },
            onHeaderPressed = {
                onPatientDetails(
                    viewModel.patient,
                    viewModel.gpContact
                )
            }
        )

        // weight(1f) gives the list all the height left between the header and the entry bar.
        MessageList(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = lazyListState,
            messages = messages,
            onAttachmentSelected = { attachment, message, index ->
                viewModel.onEvent(
                    MessageGpEvent.OnAttachmentSelected(
                        attachment,
                        message,
                        index
                    )
                )
            },
            onFailedMessageSelected = {
                viewModel.onEvent(
                    MessageGpEvent.OnFailedMessageSelected(
                        it
                    )
                )
            },
        )

        // On send, the event receives the current draft with an empty attachment list before the
        // draft is cleared, so reordering these steps would send an empty message; the list is
        // also scrolled to index 0.
        MessageTextEntry(
            message = messageText,
            onValueChanged = { messageText = it },
            onCameraSelected = {
                viewModel.onEvent(MessageGpEvent.OnUploadAttachmentSelected(MessageAttachmentType.CAMERA))
            },
            onGallerySelected = {
                viewModel.onEvent(MessageGpEvent.OnUploadAttachmentSelected(MessageAttachmentType.GALLERY))
            },
            onDocumentSelected = {
                viewModel.onEvent(MessageGpEvent.OnUploadAttachmentSelected(MessageAttachmentType.DOCUMENT))
            },
            onSendPressed = {
                viewModel.onEvent(MessageGpEvent.OnMessageSendPressed(messageText, emptyList()))
                scope.launch { lazyListState.animateScrollToItem(0) }
                messageText = ""
            },
        )

        // Adds a 5dp white strip below the entry bar.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(5.dp)
                .background(Color.White)
        )
    }

    // LoadingScreen is emitted after the column, so it is composed over the content instead of
    // replacing it.
    if (state.isLoading) LoadingScreen()

    // One sheet serves both flags; dismissing it by gesture sends OnDismissActionSheet so the view
    // model can clear them.
    if (state.displayUploadAttachments || state.displayFailedMessageOptions) {
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.onEvent(MessageGpEvent.OnDismissActionSheet)
            },
            sheetState = sheetState,
            dragHandle = {}
        ) {
            // If both flags are set, the failed-message options win over the attachment preview.
            if (state.displayFailedMessageOptions) {
                // Tags map the selection back to an action: tag 0 is retry and tag 1 is delete;
                // any other tag just dismisses the sheet.
                ActionSheet(
                    title = stringResource(id = R.string.failed_message_options_title),
                    options = listOf(
                        ActionSheetOption(
                            text = UIText.StringResource(R.string.retry),
                            type = ActionSheetOptionType.STANDARD,
                            tag = 0,
                        ),
                        ActionSheetOption(
                            text = UIText.StringResource(R.string.delete),
                            type = ActionSheetOptionType.DESTRUCTIVE,
                            tag = 1,
                        ),
                    ),
                    onSelect = {
                        when (it.tag) {
                            0 -> viewModel.onEvent(MessageGpEvent.OnRetryFailedMessage)
                            1 -> viewModel.onEvent(MessageGpEvent.OnDeleteFailedMessage)
                            else -> viewModel.onEvent(MessageGpEvent.OnDismissActionSheet)
                        }
                    }
                )
            } else {
                // The preview starts from the current draft and the chosen attachment type. On
                // send, the draft is cleared and the sheet dismissed before OnMessageSendPressed
                // is raised with the pair's text (first) and attachments (second).
                AttachmentPreviewScreen(
                    initialMessage = messageText,
                    initialType = state.selectedAttachmentType,
                    onCancel = {
                        viewModel.onEvent(MessageGpEvent.OnDismissActionSheet)
                    },
                    onSend = {
                        messageText = ""
                        viewModel.onEvent(MessageGpEvent.OnDismissActionSheet)
                        viewModel.onEvent(MessageGpEvent.OnMessageSendPressed(it.first, it.second))
                    }
                )
            }
        }
    }
}

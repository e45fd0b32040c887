/*
 * Drives a chat screen for messaging a patient's GP practice. It builds a newest-first message
 * list with date rows and chat-header rows, sends new messages through a shared dispatcher, and
 * swaps each placeholder row for its delivered or failed version when the dispatcher reports back.
 * A random temp id created per send links the placeholder, its pending attachments, the
 * MessageToSend and the SentMessageResult. Two stores run side by side: clinicianMessages holds
 * domain messages, and allMessages holds display rows, with a copy published through messages.
 * One-off navigation goes out through a channel exposed as uiEvent, while screen flags live in a
 * Compose state property that is replaced with copy on each change.
 */
package com.alvoria.contact_gp_presentation.message

import android.text.format.DateUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.clinician_messaging_domain.model.Attachment
import com.alvoria.clinician_messaging_domain.model.AttachmentToSend
import com.alvoria.clinician_messaging_domain.model.AttachmentType
import com.alvoria.clinician_messaging_domain.model.ClinicianMessage
import com.alvoria.clinician_messaging_domain.model.FailedMessage
import com.alvoria.clinician_messaging_domain.model.GpConversation
import com.alvoria.clinician_messaging_domain.model.GpConversationPatient
import com.alvoria.clinician_messaging_domain.model.MessageToSend
import com.alvoria.clinician_messaging_domain.model.SentMessageResult
import com.alvoria.clinician_messaging_domain.repository.GPMessageDispatcher
import com.alvoria.contact_gp_domain.repository.ContactGpRepository
import com.alvoria.contact_gp_domain.use_case.message.MessageGpUseCases
import com.alvoria.contact_gp_presentation.R
import com.alvoria.contact_gp_presentation.navigation.GPDetailsRoute
import com.alvoria.contact_gp_presentation.navigation.MessageGpAttachmentDocumentRoute
import com.alvoria.contact_gp_presentation.navigation.MessageGpAttachmentDocumentUriRoute
import com.alvoria.contact_gp_presentation.navigation.MessageGpAttachmentImageRoute
import com.alvoria.core_domain.domain.extensions.component
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.OrdinalDateFormatter
import com.alvoria.core_ui.model.UIAnnotatedText
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.messaging_domain.Message
import com.alvoria.messaging_domain.MessageListItem
import com.alvoria.patient_domain.model.Patient
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Services come from injection, while patient, conversation, temp conversation id and
 * failed-message options are supplied per screen through Factory. A null conversation means a new
 * thread; assignConversation fills it in after the first successful send.
 */
class MessageGpViewModel @AssistedInject constructor(
    private val useCases: MessageGpUseCases,
    private val userRepository: UserRepository,
    private val messageDispatcher: GPMessageDispatcher,
    internal val contactGpRepository: ContactGpRepository,
    @Assisted("patient")
    val patient: Patient,
    @Assisted("conversation")
    private var conversation: GpConversation?,
    @Assisted("temp_id")
    private val conversationTempId: String,
    @Assisted("load_failed")
    private val loadFailedMessages: Boolean,
    @Assisted("failed_message_id")
    private val failedMessageId: String,
) : ViewModel() {

    /**
     * -1 means no conversation is known yet. MessageToSend carries this value unchanged, and
     * isMessageFromThisConversation skips the id comparison while it is negative.
     */
    private val conversationId: Long
        get() = conversation?.id ?: -1L

    /**
     * Set after the first successful fetch in displayPracticeInformation, so later info taps
     * navigate straight away without fetching again.
     */
    var gpContact: GPContact? = null
        private set
    /**
     * Set when a failed bubble is tapped and cleared on dismiss. Retry and delete act on this
     * message and return early when it is null.
     */
    private var selectedFailedMessage: Message? = null
    /**
     * Each event sent here is received by one collector of uiEvent, because receiveAsFlow shares a
     * single channel rather than broadcasting.
     */
    internal val _uiEvent = Channel<UIEvent>()
    public val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    /**
     * sendMessage appends a placeholder whose id is the temp id. addMessage(ClinicianMessage)
     * later removes that placeholder by id and appends the server copy.
     */
    internal var clinicianMessages = mutableListOf<ClinicianMessage>()
    /**
     * Display rows in inverted order: index 0 is the newest message, and the oldest date row sits
     * at the end. Every change publishes a new copy through _messages, so the state flow sees a
     * new list instead of the same mutated instance.
     */
    private var allMessages = mutableListOf<MessageListItem>()
    private var _messages = MutableStateFlow<List<MessageListItem>>(listOf())
    public val messages = _messages

    /**
     * Time of day only, as in 3:05 PM. It is used for the sent time under each bubble and for read
     * receipts from today.
     */
    private val hourOnlyFormat = SimpleDateFormat("h:mm a")
    /**
     * Full date and time, used for read receipts older than today.
     */
    private val dayAndHourFormat = OrdinalDateFormatter("d MMMM yyyy 'at' h:mm a")
    /**
     * Section header for dates in the current year. The variant below adds the year for all other
     * years.
     */
    private val headerDateFormat = SimpleDateFormat("d MMMM")
    private val headerDateFormatYear = SimpleDateFormat("d MMMM yyyy")
    /**
     * addInitialMessages compares header labels to this string, so a Today row is detected by text
     * equality.
     */
    private val todayHeader = "Today"
    private val yesterdayHeader = "Yesterday"

    // Map of message temp ids to real attachment data when a message didn't fail
    private val pendingAttachments = mutableMapOf<String, List<AttachmentToSend>>()
    // Local failed attachment data can be cleared if message is succesfully sent, so we need to keep
    // copy in the viewModel
    private var failedMessagesCache = listOf<FailedMessage>()

    /**
     * Captured once at construction. It stays false for a new thread even after assignConversation
     * fills conversation, so tracking keeps reporting the screen as a new message.
     */
    private val fromReply = conversation != null

    /**
     * Returns a pre-filled greeting only for a brand new thread that is not showing failed
     * messages, and only while a user is logged in. In every other case it returns an empty
     * string. The practice code stands in when the patient's practice name is blank, and the
     * organisation line is empty when there is no active workspace.
     */
    public fun initialMessageTemplate(): String {
        return if (conversation == null && !loadFailedMessages) {
            userRepository.loggedInUser()?.let { user ->
                val organisation = user.activeWorkspace?.name ?: ""
                val practiceName = if (patient.practiceName.isNotBlank()) {
                    patient.practiceName
                } else {
                    patient.practiceCode
                }
                val patientDetails = "${patient.getTitleName()}, NHS no. ${patient.nhsNumber}"
                "Hi $practiceName -\nthis is regarding $patientDetails who is registered at your practice.\n\n\n\nThanks,\n${user.fullName}\n$organisation"
            } ?: ""
        } else {
            ""
        }
    }

    /**
     * The subtitle is computed once from practiceName(), so it reflects the conversation passed in
     * and not one assigned later. Each update replaces the whole object with copy, so changes are
     * observed by Compose as one new value.
     */
    public var state: MessageGpState by mutableStateOf(
        MessageGpState(
            isLoading = false,
            title = patient.displayName,
            subtitle = practiceName(),
            isPracticeOnline = false,
            errorAlert = null,
            displayUploadAttachments = false,
            displayFailedMessageOptions = false,
        )
    )
        internal set

    init {
        // The dispatcher reports results for every conversation, so each result is filtered before
        // use. Handling runs in viewModelScope, which keeps list and state changes on the main
        // dispatcher.
        messageDispatcher.addListener {
            this.viewModelScope.launch {
                if (isMessageFromThisConversation(it)) {
                    messageResult(it)
                }
            }
        }

        // Loading failed messages suspends on the use cases, so the list stays empty until this
        // coroutine publishes the first build.
        viewModelScope.launch {
            addInitialMessages(conversation?.messages ?: listOf())
        }

        reloadPracticeActivity()

        // Runs once per view model instance. fromReply tells apart a reply to an existing thread
        // from a new message.
        useCases.trackScreenViewed.invoke(
            fromReply = fromReply,
            organisationId = userRepository.loggedInUser()?.activeWorkspace?.id.orZero()
        )
    }

    override fun onCleared() {
        // viewModelScope is already cancelled here, so the observer is removed directly.
        messageDispatcher.clearMessageObserver()
        super.onCleared()
    }

    public fun onEvent(event: MessageGpEvent) {
        // Because of this guard, back presses and action-sheet taps are also dropped while a
        // download or GP lookup is in progress.
        if (state.isLoading) {
            // Do not handle input when view is loading
            return
        }
        when (event) {
            is MessageGpEvent.OnBackPressed -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.NavigateUp)
                }
            }
            is MessageGpEvent.OnMessageSendPressed -> {
                sendMessage(event.message, event.attachments)
            }
            is MessageGpEvent.OnAttachmentSelected -> {
                // A negative id marks an attachment that is not on the server. Sending
                // placeholders and failed messages both use -1, so these taps are served from
                // local data by index within the message.
                if (event.attachment.id < 0) {
                    displayPendingAttachment(event.message, event.index)
                } else {
                    // A document opens a route that fetches by attachment id. An image is
                    // downloaded here first, with a handler that receives this view model and the
                    // message.
                    if (isDocument(event.attachment)) {
                        displayDocument(event.attachment)
                        useCases.trackMessageGpAttachmentViewed.invoke(
                            isImage = false,
                            organisationId = userRepository.loggedInUser()?.activeWorkspace?.id.orZero()
                        )
                    } else {
                        downloadAttachment(event.attachment, event.message)
                        useCases.trackMessageGpAttachmentViewed.invoke(
                            isImage = true,
                            organisationId = userRepository.loggedInUser()?.activeWorkspace?.id.orZero()
                        )
                    }
                }
            }
            is MessageGpEvent.OnInfoPressed -> {
                useCases.trackMessageGpInfoPressed.invoke(
                    fromReply = fromReply,
                    organisationId = userRepository.loggedInUser()?.activeWorkspace?.id.orZero()
                )
                displayPracticeInformation()
            }
            is MessageGpEvent.OnFailedMessageSelected -> {
                // Remembered so that the action sheet's retry or delete choice knows which bubble
                // it applies to.
                selectedFailedMessage = event.message
                state = state.copy(
                    displayFailedMessageOptions = true
                )
            }
            is MessageGpEvent.OnDismissActionSheet -> {
                // Dismissing either sheet forgets the selection, so a later retry or delete event
                // does nothing until another failed bubble is tapped.
                selectedFailedMessage = null
                state = state.copy(
                    displayUploadAttachments = false,
                    displayFailedMessageOptions = false
                )
            }
            is MessageGpEvent.OnUploadAttachmentSelected -> {
                // Opens the upload sheet and records the attachment type picked in the event.
                state = state.copy(
                    displayUploadAttachments = true,
                    selectedAttachmentType = event.type
                )
            }
            is MessageGpEvent.OnRetryFailedMessage -> {
                // Both sheets are closed before the resend, so neither stays visible over the new
                // sending bubble.
                state = state.copy(
                    displayUploadAttachments = false,
                    displayFailedMessageOptions = false
                )
                resendSelectedFailedMessage()
            }
            is MessageGpEvent.OnDeleteFailedMessage -> {
                state = state.copy(
                    displayUploadAttachments = false,
                    displayFailedMessageOptions = false
                )
                removeSelectedFailedMessage()
            }
        }
    }

    private fun sendMessage(message: String, attachments: List<AttachmentToSend>) {
        // Blank text ends the send even when attachments were picked, so nothing is queued and no
        // placeholder appears.
        if (message.isBlank()) {
            return
        }

        // This random id is the only link between the placeholder row, pendingAttachments, the
        // dispatcher request and the result that comes back later.
        val tempId = UUID.randomUUID().toString()
        // Kept so that a sending or failed bubble can show its attachments from memory, and so
        // that a retry in the same session can reuse the bytes.
        pendingAttachments[tempId] = attachments
        val sendingDate = Date()
        // The placeholder domain message uses the temp id as its id and -1 for every attachment
        // id. addMessage(ClinicianMessage) finds and removes it by that id.
        clinicianMessages.add(
            ClinicianMessage(
                tempId,
                "",
                "",
                "",
                "",
                sendingDate,
                null,
                attachments.map { Attachment(-1L, it.filename, "", it.type) }
            )
        )

        val messageDate = dateSent(Date())
        // New messages go to the start of the inverted list
        allMessages.add(
            0,
            MessageListItem.MessageItem(
                Message(
                    tempId = tempId,
                    id = "",
                    message = message,
                    date = Date(),
                    dateSent = messageDate,
                    deliveryStatus = UIText.StringResource(R.string.sending),
                    isUserMessage = true,
                    failed = false,
                    attachments = attachments.map {
                        com.alvoria.messaging_domain.Attachment(-1, it.filename)
                    }
                )
            )
        )
        // The new row went in at index 0 without its own date row. This works because
        // addInitialMessages always leaves a Today row and the chat headers at the newest end of
        // the list.
        _messages.value = allMessages.toList()

        // The dispatcher sends in the background and reports back through the listener registered
        // in init. For a new thread, conversationId is -1 and the temp conversation id carries the
        // match. A missing date of birth is sent as a zero date, and sender name and email are
        // empty when no user is logged in.
        messageDispatcher.sendMessage(
            MessageToSend(
                conversationId = conversationId,
                tempConversationId = conversationTempId,
                tempId = tempId,
                message = message,
                attachments = attachments,
                organisationId = userRepository.loggedInUser()?.activeWorkspace?.id.orZero(),
                odsCode = patient.practiceCode,
                patientNhsNumber = patient.nhsNumber,
                patientToken = patient.token,
                patientName = patient.getTitleName(),
                patientDateOfBirth = patient.dateOfBirth ?: DateOfBirth(0, 0, 0),
                date = Date(),
                dateSent = messageDate
            ),
            fromReply = fromReply,
            senderName = userRepository.loggedInUser()?.fullName ?: "",
            senderEmail = userRepository.loggedInUser()?.email ?: ""
        )
    }

    /**
     * Success needs both a non-null sentMessage and failed false. A result with failed false but
     * no sentMessage matches neither branch, so its bubble keeps the Sending status.
     */
    internal fun messageResult(result: SentMessageResult) {
        val sentMessage = result.sentMessage
        if (sentMessage != null && !result.failed) {
            // The conversation is assigned before the row is replaced, so later sends carry the
            // real conversation id and urlId.
            assignConversation(result)
            addMessage(sentMessage, result.messageToSend.tempId)
        } else if (result.failed) {
            addFailedMessage(result.messageToSend)
        }
    }

    /**
     * Resets clinicianMessages to the given messages, adds stored failed messages when requested,
     * sorts everything by date and groups it under date rows. It then reverses the result and
     * publishes it.
     */
    private suspend fun addInitialMessages(messages: List<ClinicianMessage>) {
        clinicianMessages.clear()
        clinicianMessages.addAll(messages)
        val newMessages = messages.map {
            clinicianMessageToMessage(it)
        }.toMutableList()

        if (loadFailedMessages) {
            if (failedMessageId.isBlank()) {
                // A blank failedMessageId loads every stored failure for conversationId, which is
                // -1 when there is no conversation. The result is also kept in failedMessagesCache
                // for viewing and retrying attachments.
                val failedMessages = useCases.failedMessages.invoke(conversationId)
                failedMessages.forEach {
                    newMessages.add(
                        failedMessageToMessage(it)
                    )
                }
                failedMessagesCache = failedMessages
            } else {
                // Loads only the named failure. If it is not found, nothing is added and
                // failedMessagesCache stays empty.
                useCases.failedMessage.invoke(failedMessageId)?.let { failedMessage ->
                    newMessages.add(
                        failedMessageToMessage(failedMessage)
                    )
                    failedMessagesCache = listOf(failedMessage)
                }
            }
        }

        // Sorting is oldest first so the fold can emit each date row before its messages. The
        // whole list is reversed at the end.
        val sortedMessages = newMessages.sortedBy { it.date }

        // Map these messages into MessageListItems which include a date and chat header item
        var isFirstMessageHeaderAssigned = false
        // A new date row is emitted each time the label changes. For example, two messages from an
        // earlier day followed by one from today give: that day's row, two messages, Today, two
        // chat headers, then today's message.
        var lastItemDate = ""
        // Today's day-of-year and year are read once, so every message is compared against the
        // same day.
        val today = Date().component(Calendar.DAY_OF_YEAR)
        val year = Date().component(Calendar.YEAR)
        val viewModelMessages = sortedMessages.fold(
            mutableListOf<MessageListItem>(),
            { acc, message ->
                val currentItemDate = headerDate(message.date, today, year)
                if (currentItemDate != lastItemDate) {
                    // Header rows get random ids, which are new on every rebuild because they do
                    // not come from message data.
                    acc.add(MessageListItem.DateItem(currentItemDate, UUID.randomUUID().toString()))
                    lastItemDate = currentItemDate
                    // Chat headers are placed only under the Today row, so they sit just above the
                    // first message sent today.
                    if (currentItemDate == todayHeader) {
                        isFirstMessageHeaderAssigned = true
                        val headerText = chatHeaders(
                            userRepository.loggedInUser()?.email ?: "",
                            userRepository.loggedInUser()?.activeWorkspace?.name ?: ""
                        )
                        acc.addAll(
                            headerText.map { MessageListItem.ChatHeaderItem(it, UUID.randomUUID().toString()) }
                        )
                    }
                }
                acc.add(MessageListItem.MessageItem(message))
                acc
            }
        )

        // When no message falls on today, as in a new thread, the Today row and chat headers are
        // appended after everything else. After reversal they sit nearest index 0, so new messages
        // appear below them.
        if (!isFirstMessageHeaderAssigned) {
            viewModelMessages.add(MessageListItem.DateItem(todayHeader, UUID.randomUUID().toString()))
            val headerText = chatHeaders(
                userRepository.loggedInUser()?.email ?: "",
                userRepository.loggedInUser()?.activeWorkspace?.name ?: ""
            )
            viewModelMessages.addAll(
                headerText.map { MessageListItem.ChatHeaderItem(it, UUID.randomUUID().toString()) }
            )
        }

        // Invert list
        allMessages.clear()
        // Reversing puts the newest message at index 0, which matches where sendMessage inserts
        // new rows.
        allMessages.addAll(viewModelMessages.reversed())
        _messages.value = allMessages.toList()
    }

    /**
     * Converts the server's copy into a display message with its real id, its read status and its
     * sent time, using the current time when dateSent is null. It then swaps it in for the
     * placeholder in both stores.
     */
    private fun addMessage(message: ClinicianMessage, messageTempId: String) {
        val viewModelMessage = Message(
            message.id,
            "",
            message.message,
            message.dateSent ?: Date(),
            dateSent(message.dateSent ?: Date()),
            deliveryStatus(message),
            true,
            "",
            false,
            message.attachments.map {
                com.alvoria.messaging_domain.Attachment(
                    id = it.id,
                    displayName = it.displayName
                )
            }
        )
        // The domain placeholder carries the temp id as its id, so filtering on it removes exactly
        // that placeholder before the server copy is appended.
        clinicianMessages = clinicianMessages.filter {
            it.id != messageTempId
        }.toMutableList()
        clinicianMessages.add(message)

        // Replaces the display row in place, so the bubble keeps its position in the list.
        addMessage(viewModelMessage, messageTempId)
    }

    /**
     * Builds a failed bubble from the original request, keeping its text, dates and temp id. Its
     * attachment ids are -1, so taps go to displayPendingAttachment, where pendingAttachments
     * still holds the bytes for this session.
     */
    private fun addFailedMessage(message: MessageToSend) {
        val failedMessage = Message(
            "",
            message.tempId,
            message.message,
            message.date,
            message.dateSent,
            UIText.StringResource(R.string.error_sending_message),
            true,
            "",
            true,
            message.attachments.map {
                com.alvoria.messaging_domain.Attachment(-1, it.filename)
            }
        )
        addMessage(failedMessage, message.tempId)
    }

    /**
     * The row whose tempId matches is replaced and keeps its index. If no row matches, the list is
     * unchanged, but a new copy is still published.
     */
    private fun addMessage(message: Message, messageTempId: String) {
        val viewModelMessageItem = MessageListItem.MessageItem(message)
        // Replace item with temp id with the real message
        allMessages = allMessages.map {
            if (it is MessageListItem.MessageItem && it.message.tempId == messageTempId) {
                viewModelMessageItem
            } else {
                it
            }
        }.toMutableList()

        _messages.value = allMessages.toList()
    }

    /**
     * Builds two 12sp annotated lines shown under the Today row. The first ends with the
     * organisation name in bold, and the second puts the user's email in bold between a prefix and
     * a suffix.
     */
    private fun chatHeaders(
        email: String,
        organisationName: String
    ): List<UIAnnotatedText> {
        return listOf(
            UIAnnotatedText.BoldSuffix(
                prefix = UIText.StringResource(R.string.chat_header_organisation_prefix),
                boldContent = UIText.DynamicString(organisationName),
                fontSize = 12.sp,
                color = Color(0xFF333333),
                fontWeight = FontWeight.Bold,
            ),
            UIAnnotatedText.BoldSingle(
                prefix = UIText.StringResource(R.string.chat_header_prefix),
                boldContent = UIText.DynamicString(email),
                suffix = UIText.StringResource(R.string.chat_header_suffix),
                fontSize = 12.sp,
                color = Color(0xFF333333),
                fontWeight = FontWeight.Bold,
            )
        )
    }

    /**
     * A real id matches only once it is known, meaning it is not -1. A temp conversation id
     * matches only when non-blank. For example, a new thread with temp id t accepts results
     * carrying t, and after assignConversation it also accepts results with the real id.
     */
    internal fun isMessageFromThisConversation(result: SentMessageResult): Boolean {
        return (result.messageToSend.conversationId == conversationId && conversationId > -1) ||
            (result.messageToSend.tempConversationId == conversationTempId && conversationTempId.isNotBlank())
    }

    /**
     * Only a null conversation is replaced; an existing one is left alone. The new object exists
     * so that conversationId and conversation?.urlId have values for later sends and attachment
     * downloads.
     */
    private fun assignConversation(result: SentMessageResult) {
        result.conversation?.let { resultConversation ->
            if (conversation == null) {
                // Missing conversation info - store a dummy conversation so subsequent messages will be added
                conversation = GpConversation(
                    id = resultConversation.id,
                    caseReference = "",
                    workspaceConversationId = "",
                    urlId = resultConversation.urlId,
                    subject = "",
                    messages = listOf(),
                    patient = GpConversationPatient(
                        id = "",
                        nhsNumber = patient.nhsNumber,
                        prefix = patient.prefix,
                        firstName = patient.firstName,
                        lastName = patient.lastName,
                        dateOfBirth = java.util.Date(),
                        gender = patient.gender
                    ),
                    participantWorkspaces = listOf()
                )
            }
        }
    }

    /**
     * A read message shows read_at with the time when it was read today, and read_on with the full
     * date otherwise. An unread message shows delivered. For example, a message read today at
     * 14:05 shows read_at filled with 2:05 PM.
     */
    private fun deliveryStatus(clinicianMessage: ClinicianMessage): UIText {
        val dateRead = clinicianMessage.dateRead

        if (dateRead != null) {
            return if (DateUtils.isToday(dateRead.time)) {
                UIText.FormatString(
                    R.string.read_at,
                    UIText.DynamicString(hourOnlyFormat.format(dateRead))
                )
            } else {
                UIText.FormatString(
                    R.string.read_on,
                    UIText.DynamicString(dayAndHourFormat.format(dateRead))
                )
            }
        } else {
            return UIText.StringResource(R.string.delivered)
        }
    }

    /**
     * Only the time is shown on a bubble, because the date is carried by the section row above it.
     */
    private fun dateSent(date: Date): UIText {
        return UIText.DynamicString(hourOnlyFormat.format(date))
    }

    /**
     * Picks the section label for a date. For example, with today at day 45 of this year, a date
     * on day 45 gives Today and day 44 gives Yesterday. Day 30 of the same year gives the day and
     * month, and any day from another year also gets the year.
     */
    private fun headerDate(date: Date, today: Int, year: Int): String {
        val day = date.component(Calendar.DAY_OF_YEAR)
        val itemYear = date.component(Calendar.YEAR)
        return when {
            itemYear == year && day == today -> {
                todayHeader
            }
            itemYear == year && day == today - 1 -> {
                yesterdayHeader
            }
            itemYear == year -> {
                headerDateFormat.format(date)
            }
            else -> {
                headerDateFormatYear.format(date)
            }
        }
    }

    /**
     * Loading is set before the coroutine starts, and onEvent ignores all input until
     * setIsLoading(false) is called. conversationUrl is empty when there is no conversation.
     */
    private fun downloadAttachment(attachment: com.alvoria.messaging_domain.Attachment, message: Message) {
        setIsLoading(true)
        viewModelScope.launch {
            useCases.downloadAttachment.invoke(
                attachmentId = attachment.id,
                conversationUrl = conversation?.urlId ?: "",
                filename = attachment.displayName,
                organisationId = userRepository.loggedInUser()?.activeWorkspace?.id.orZero(),
                handler = DownloadAttachmentCallback(this@MessageGpViewModel, message),
            )
        }
    }

    /**
     * Document routes carry only identifiers, so the destination screen does the fetching. Nothing
     * is sent for a negative id.
     */
    private fun displayDocument(attachment: com.alvoria.messaging_domain.Attachment) {
        if (attachment.id < 0) {
            // Don't download failed attachments
            return
        }

        viewModelScope.launch {
            _uiEvent.send(
                UIEvent.Navigate(
                    MessageGpAttachmentDocumentRoute(
                        attachmentId = attachment.id,
                        conversationUrl = conversation?.urlId ?: "",
                        filename = attachment.displayName,
                        organisationId = userRepository.loggedInUser()?.activeWorkspace?.id.orZero()
                    )
                )
            )
        }
    }

    /**
     * Finds local data in two places. It first checks pendingAttachments, which covers messages
     * sending or failed in this session. It then falls back to failedMessagesCache, whose files on
     * disk survive restarts.
     */
    private fun displayPendingAttachment(message: Message, index: Int) {
        // Check if message is sending or failed
        val attachments = pendingAttachments.get(message.tempId)
        // size > index keeps the lookup in range. An out-of-range index or a missing entry falls
        // through to the failed-message branch.
        if (attachments != null && attachments.isNotEmpty() && attachments.size > index) {
            val pendingAttachment = attachments[index]
            // A throwaway domain message keyed by the temp id, so the image route can look up the
            // cached bytes by messageId.
            val tempClinicianMessage = ClinicianMessage(
                message.tempId,
                message.sender,
                "",
                message.message,
                "",
                null,
                null,
                listOf()
            )
            if (pendingAttachment.type == AttachmentType.IMAGE) {
                // The repository is cleared, then given this message and its bytes, before
                // navigating with the same id.
                contactGpRepository.clear()
                contactGpRepository.cacheClinicianMessage(tempClinicianMessage, pendingAttachment.data)

                viewModelScope.launch {
                    _uiEvent.send(
                        UIEvent.Navigate(
                            MessageGpAttachmentImageRoute(
                                messageId = tempClinicianMessage.id
                            )
                        )
                    )
                }
            } else if (pendingAttachment.type == AttachmentType.DOCUMENT) {
                // Pending documents open straight from their local URI without any caching.
                viewModelScope.launch {
                    _uiEvent.send(
                        UIEvent.Navigate(
                            MessageGpAttachmentDocumentUriRoute(
                                pendingAttachment.localUri
                            )
                        )
                    )
                }
            }
        } else if (message.failed) {
            // Message failed to send - load image/document from file
            val failedMessage = failedMessagesCache.firstOrNull {
                // Stored failures keep their id in the tempId field of the display message, as set
                // in failedMessageToMessage, so the two are matched on that value.
                it.message.id == message.tempId
            }
            val failedAttachments = failedMessage?.message?.attachments ?: listOf()
            // If the cache has no entry or the index is out of range, the tap does nothing.
            if (failedMessage != null && failedAttachments.size > index) {
                val attachment = failedAttachments[index]
                if (attachment.type == AttachmentType.IMAGE) {
                    // The image bytes are re-read from disk. If the read returns null, the
                    // repository is left as it was and no navigation happens.
                    failedAttachmentData(attachment.localFilename)?.let { data ->
                        contactGpRepository.clear()
                        contactGpRepository.cacheClinicianMessage(failedMessage.message, data)

                        viewModelScope.launch {
                            _uiEvent.send(
                                UIEvent.Navigate(
                                    MessageGpAttachmentImageRoute(
                                        messageId = failedMessage.message.id
                                    )
                                )
                            )
                        }
                    }
                } else if (attachment.type == AttachmentType.DOCUMENT) {
                    // The stored local filename is passed as the document route's URI argument.
                    viewModelScope.launch {
                        _uiEvent.send(
                            UIEvent.Navigate(
                                MessageGpAttachmentDocumentUriRoute(
                                    attachment.localFilename
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Internal rather than private, so code outside this class in the module can clear the loading
     * flag, for example after a download.
     */
    internal fun setIsLoading(isLoading: Boolean) {
        state = state.copy(
            isLoading = isLoading
        )
    }

    /**
     * Only display names ending in the lowercase .pdf are treated as documents. Every other file
     * goes through downloadAttachment as an image.
     */
    private fun isDocument(attachment: com.alvoria.messaging_domain.Attachment): Boolean {
        return attachment.displayName.endsWith(".pdf")
    }

    /**
     * The first participant workspace's id is used, or zero through orZero when there is none. The
     * flag is written once when the use case returns and is not refreshed afterwards.
     */
    private fun reloadPracticeActivity() {
        val practiceWorkspaceId =
            conversation?.participantWorkspaces?.firstOrNull()?.id.orZero()

        viewModelScope.launch {
            state = state.copy(
                isPracticeOnline = useCases.isPracticeOnline.invoke(
                    practiceWorkspaceId,
                    patient.practiceCode,
                    userRepository.loggedInUser()?.activeWorkspace?.id.orZero(),
                    4
                )
            )
        }
    }

    /**
     * Order of preference: the patient's practice name, then the conversation's first participant
     * name, then getGpName when a practice code exists, and finally the unknown_practice string.
     */
    private fun practiceName(): UIText {
        if (patient.practiceName.isNotBlank()) {
            return UIText.DynamicString(patient.practiceName)
        }

        val conversationPracticeName = conversation?.participantWorkspaces?.firstOrNull()?.name
        return if (conversationPracticeName != null && conversationPracticeName.isNotBlank()) {
            UIText.DynamicString(conversationPracticeName)
        } else if (patient.practiceCode.isNotBlank()) {
            patient.getGpName()
        } else {
            UIText.StringResource(R.string.unknown_practice)
        }
    }

    /**
     * Navigates straight away with a cached contact. Otherwise it fetches the contact under a
     * loading flag, and a missing date of birth, a failure result or any exception all end with
     * the same alert.
     */
    private fun displayPracticeInformation() {
        gpContact?.let { gp ->
            viewModelScope.launch {
                _uiEvent.send(
                    UIEvent.Navigate(
                        GPDetailsRoute(
                            gp, false
                        )
                    )
                )
            }
        } ?: run {
            state = state.copy(
                isLoading = true
            )

            viewModelScope.launch {
                try {
                    // The lookup needs a date of birth, so without one the alert is shown and the
                    // coroutine ends before any request is made.
                    val patientDob = patient.dateOfBirth ?: run {
                        state = state.copy(
                            isLoading = false,
                            errorAlert = AlertData(
                                title = UIText.StringResource(R.string.fetch_gp_details_failed_title),
                                message = UIText.StringResource(R.string.fetch_gp_details_failed_message)
                            )
                        )
                        return@launch
                    }
                    val response = useCases.fetchGpContact.invoke(
                        odsCode = patient.practiceCode,
                        patientNhsNumber = patient.nhsNumber,
                        patientDateOfBirth = patientDob,
                        organisationId = userRepository.loggedInUser()?.activeWorkspace?.id.orZero()
                    )

                    if (response.isFailure) {
                        state = state.copy(
                            isLoading = false,
                            errorAlert = AlertData(
                                title = UIText.StringResource(R.string.fetch_gp_details_failed_title),
                                message = UIText.StringResource(R.string.fetch_gp_details_failed_message)
                            )
                        )
                        return@launch
                    }

                    // The failure case has already returned above, so this yields the contact.
                    val contact = response.getOrThrow()
                    // Cached so the next info tap skips the fetch.
                    gpContact = contact

                    // The navigation event is sent before loading is cleared, so input stays
                    // blocked until the route has been queued.
                    _uiEvent.send(
                        UIEvent.Navigate(
                            GPDetailsRoute(
                                gp = contact,
                                fromSearch = false
                            )
                        )
                    )
                    state = state.copy(
                        isLoading = false
                    )
                } catch (e: Exception) {
                    // Also covers exceptions thrown by the use case itself, and clears loading so
                    // the screen does not stay locked.
                    state = state.copy(
                        isLoading = false,
                        errorAlert = AlertData(
                            title = UIText.StringResource(R.string.fetch_gp_details_failed_title),
                            message = UIText.StringResource(R.string.fetch_gp_details_failed_message)
                        )
                    )
                }
            }
        }
    }

    /**
     * Retrying removes the old bubble and its stored record, then sends the text as a brand new
     * message with a fresh temp id. Attachments are gathered before the old pendingAttachments
     * entry is dropped, because failedMessageAttachments may read from that entry.
     */
    private fun resendSelectedFailedMessage() {
        val message = selectedFailedMessage ?: return
        removeSelectedFailedMessage()
        val attachments = failedMessageAttachments(message)
        sendMessage(message.message, attachments)
        pendingAttachments.remove(message.tempId)
    }

    /**
     * The row is removed from the display list right away, and the stored failed record is deleted
     * in the background by its temp id.
     */
    private fun removeSelectedFailedMessage() {
        val message = selectedFailedMessage ?: return
        allMessages = allMessages.filter {
            !(it is MessageListItem.MessageItem && it.message.tempId == message.tempId)
        }.toMutableList()
        _messages.value = allMessages.toList()

        viewModelScope.launch {
            useCases.deleteFailedMessage.invoke(message.tempId)
        }
    }

    /**
     * A message counts as the user's own when its sender email equals the logged-in user's email.
     * The sent date falls back to the current time when it is missing.
     */
    private fun clinicianMessageToMessage(message: ClinicianMessage) : Message {
        return Message(
            id = message.id,
            tempId = "",
            message = message.message,
            date = message.dateSent ?: Date(),
            dateSent = dateSent(message.dateSent ?: Date()),
            deliveryStatus = deliveryStatus(message),
            isUserMessage = message.senderEmailAddress == userRepository.loggedInUser()?.email,
            sender = message.senderDisplayName,
            failed = false,
            attachments = message.attachments.map {
                com.alvoria.messaging_domain.Attachment(it.id, it.displayName)
            }
        )
    }

    /**
     * The stored failure's id becomes the tempId, so retry, delete and attachment lookups match it
     * the same way as failures from this session.
     */
    private fun failedMessageToMessage(failedMessage: FailedMessage): Message {
        return Message(
            id = "",
            tempId = failedMessage.message.id,
            message = failedMessage.message.message,
            date = failedMessage.message.dateSent ?: Date(),
            dateSent = dateSent(failedMessage.message.dateSent ?: Date()),
            deliveryStatus = UIText.StringResource(R.string.error_sending_message),
            isUserMessage = true,
            sender = userRepository.loggedInUser()?.fullName ?: "",
            failed = true,
            attachments = failedMessage.message.attachments.map {
                com.alvoria.messaging_domain.Attachment(
                    -1,
                    it.displayName
                )
            }
        )
    }

    /**
     * Returns the file's bytes, or null when any exception occurs, such as a missing or unreadable
     * file.
     */
    private fun failedAttachmentData(filePath: String): ByteArray? {
        return try {
            val file = File(filePath)
            val data = file.readBytes()

            val fileInputStream = FileInputStream(file)
            val buf = BufferedInputStream(fileInputStream)
            buf.read(data)
            buf.close()

            data
        } catch (e: Exception) {
            null
        }
    }

    /**
     * For a cached failure, every attachment is re-read from disk, and files that cannot be read
     * are dropped by mapNotNull, so a retry may send fewer attachments. Otherwise it falls back to
     * the in-memory list saved for that temp id.
     */
    private fun failedMessageAttachments(message: Message): List<AttachmentToSend> {
        val failedMessage = failedMessagesCache.firstOrNull {
            it.message.id == message.tempId
        }
        return if (failedMessage != null) {
            failedMessage.message.attachments.mapNotNull { attachment ->
                failedAttachmentData(attachment.localFilename)?.let { data ->
                    AttachmentToSend(
                        data,
                        attachment.displayName,
                        attachment.type,
                        attachment.localFilename
                    )
                }
            }
        } else {
            // If failed message is cached in memory we can send but can't if app was closed
            pendingAttachments[message.tempId] ?: listOf()
        }
    }

    /**
     * Each assisted parameter has a distinct key, which lets the two String parameters be told
     * apart during injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("patient") patient: Patient,
            @Assisted("conversation") conversation: GpConversation?,
            @Assisted("temp_id") conversationTempId: String,
            @Assisted("load_failed") loadFailedMessages: Boolean,
            @Assisted("failed_message_id") failedMessageId: String
        ): com.alvoria.contact_gp_presentation.message.MessageGpViewModel
    }

    companion object {
        /**
         * Wraps the assisted factory for ViewModelProvider. The requested modelClass is ignored
         * and the result is cast unchecked, so it is only meant for requesting MessageGpViewModel.
         */
        public fun provideFactory(
            assistedFactory: Factory,
            patient: Patient,
            conversation: GpConversation?,
            conversationTempId: String,
            loadFailedMessages: Boolean,
            failedMessageId: String
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(
                        patient = patient,
                        conversation = conversation,
                        conversationTempId = conversationTempId,
                        loadFailedMessages = loadFailedMessages,
                        failedMessageId = failedMessageId
                    ) as T
                }
            }
        }
    }
}

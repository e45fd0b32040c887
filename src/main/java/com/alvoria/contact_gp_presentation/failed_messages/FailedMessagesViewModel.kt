/*
 * Turns a live stream of failed clinician messages into per-patient groups for display, and
 * handles the user's delete-all, select, retry, delete-one and dismiss actions. Repository
 * emissions flow through reloadData into the messages flow and a count subtitle in Compose state.
 * UI actions arrive through onEvent; a message must be selected before retry or delete-one has any
 * effect. A retry either searches for the patient or fetches the existing conversation, then emits
 * a navigation event or shows an alert. The state is replaced as a whole, each time by copying the
 * current value.
 */
package com.alvoria.contact_gp_presentation.failed_messages

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.clinician_messaging_domain.model.FailedMessage
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository
import com.alvoria.contact_gp_presentation.R
import com.alvoria.contact_gp_presentation.navigation.GpConversationRoute
import com.alvoria.contact_gp_presentation.navigation.MessageGpRoute
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.patient_domain.repository.PatientRepository
import java.text.SimpleDateFormat
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FailedMessagesViewModel @Inject constructor(
    private val repository: ClinicianMessagingRepository,
    private val patientRepository: PatientRepository,
) : ViewModel() {
    /**
     * Set only by OnMessageSelected and never cleared, so retry and delete act on the last message
     * picked, and do nothing until one is picked.
     */
    private var selectedMessage: FailedMessage? = null

    /**
     * Each pair holds the patient name from the group's first item and that patient's items, in
     * the order in which each NHS number first appears.
     */
    internal val messages: MutableStateFlow<List<Pair<String, List<FailedMessageItem>>>> =
        MutableStateFlow(emptyList())

    private val stateHolder =
        mutableStateOf(
            FailedMessagesState(title = UIText.StringResource(R.string.failed_messages_title)),
        )
    /**
     * Every change goes through setState with a copy of this value, so fields not named in a copy
     * keep their current values.
     */
    val state: FailedMessagesState
        get() = stateHolder.value

    private fun setState(state: FailedMessagesState) {
        stateHolder.value = state
    }

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is dropped
     * rather than kept for a later collector.
     */
    private val _uiEvent: MutableSharedFlow<UIEvent> = MutableSharedFlow()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Formats as day, full month name and four-digit year in the default locale.
     */
    private val dateFormat = SimpleDateFormat("dd MMMM yyyy")

    init {
        // Collecting starts at construction, so messages fills without any call from the UI.
        reloadData()
    }

    fun onEvent(event: FailedMessagesEvent) {
        // While a retry lookup is running, every event is ignored, including alert dismissal.
        if (state.isLoading) return
        when (event) {
            is FailedMessagesEvent.OnDeleteAll ->
                viewModelScope.launch {
                    repository.clearMessages()
                    // Success is emitted only if clearMessages returns without throwing.
                    _uiEvent.emit(UIEvent.Success)
                }
            is FailedMessagesEvent.OnMessageSelected -> {
                selectedMessage = event.message
            }
            is FailedMessagesEvent.OnRetrySelectedMessage ->
                selectedMessage?.let { message ->
                    setIsLoading(true)
                    // Loading is set before the launch, which blocks further events until both
                    // outcomes of the lookup clear it.
                    viewModelScope.launch { showConversationForMessage(message) }
                }
            is FailedMessagesEvent.OnDeleteSelectedMessage ->
                selectedMessage?.let { message ->
                    viewModelScope.launch {
                        // Nothing local changes here; the displayed list changes only when
                        // failedMessagesLive emits again.
                        repository.deleteFailedMessage(message.message.id)
                    }
                }
            is FailedMessagesEvent.OnDismissAlert -> setState(state.copy(errorAlert = null))
        }
    }

    private fun reloadData() {
        viewModelScope.launch {
            // Each emission rebuilds all groups from scratch, and collection lasts as long as
            // viewModelScope.
            repository.failedMessagesLive().asFlow().collect { failedMessageDetails ->
                val accumulator = mutableListOf<Pair<String, MutableList<FailedMessageItem>>>()
                failedMessageDetails.forEach { failedMessageDetail ->
                    // Check if group exists
                    val existingGroup =
                        accumulator.firstOrNull { it.first == failedMessageDetail.patientNhsNumber }
                    if (existingGroup != null) {
                        existingGroup.second.add(messageItem(failedMessageDetail))
                    } else {
                        accumulator.add(
                            failedMessageDetail.patientNhsNumber to
                                mutableListOf(messageItem(failedMessageDetail)),
                        )
                    }
                }
                // A group is always created with one item, so firstOrNull only yields null for the
                // name itself, which becomes an empty string.
                messages.update { accumulator.map { Pair(it.second.firstOrNull()?.message?.patientName.orEmpty(), it.second) } }
                setState(
                    state.copy(
                        subtitle = run {
                            // The count is of messages, not groups: three messages for two
                            // patients produce the plural subtitle with "3".
                            if (failedMessageDetails.size == 1) {
                                UIText.StringResource(R.string.failed_messages_subtitle_1)
                            } else {
                                UIText.FormatString(
                                    R.string.failed_messages_subtitle,
                                    UIText.DynamicString("${failedMessageDetails.size}"),
                                )
                            }
                        },
                    ),
                )
                if (failedMessageDetails.isEmpty()) {
                    // The delay suspends this collector, so the initial empty emission or a
                    // cleared list waits one second before Success is emitted.
                    delay(1000)
                    _uiEvent.emit(UIEvent.Success)
                }
            }
        }
    }

    /**
     * A missing or blank conversation id falls back to a patient search, which opens a new
     * conversation with the failed message. Otherwise the conversation is fetched (and cached by
     * the repository) and opened with its failed messages.
     */
    private suspend fun showConversationForMessage(failedMessage: FailedMessage) {
        // A null conversation and a null or blank urlId both take the patient-search path.
        if (failedMessage.conversation?.urlId.isNullOrBlank()) {
            patientRepository.patientSearch(
                nhsNumber = failedMessage.patientNhsNumber,
                dob = failedMessage.dateOfBirth,
                organisationId = failedMessage.organisationId,
            ).onSuccess { patient ->
                setIsLoading(false)
                // Loading is cleared before the emit, so events are accepted again once navigation
                // is requested.
                _uiEvent.emit(UIEvent.Navigate(MessageGpRoute(patient, failedMessage.message.id)))
            }.onFailure {
                // Clearing loading and setting the alert in one copy means a single state change
                // re-enables events and shows the error.
                setState(
                    state =
                        state.copy(
                            isLoading = false,
                            errorAlert =
                                AlertData(
                                    title = UIText.StringResource(R.string.retry_failed_message_failed_title),
                                    message = UIText.StringResource(R.string.retry_failed_message_failed_message),
                                ),
                        ),
                )
            }
        } else {
            // urlId is non-blank in this branch, so orEmpty never supplies a value here.
            repository.conversation(
                url = failedMessage.conversation?.urlId.orEmpty(),
                organisationId = failedMessage.organisationId,
            ).onSuccess { conversation ->
                setIsLoading(false)
                // Only the conversation id is passed on, with a flag asking the conversation
                // screen to show failed messages.
                _uiEvent.emit(UIEvent.Navigate(GpConversationRoute(conversation.id, showFailedMessages = true)))
            }.onFailure {
                setState(
                    state =
                        state.copy(
                            isLoading = false,
                            errorAlert =
                                AlertData(
                                    title = UIText.StringResource(R.string.retry_failed_message_failed_title),
                                    message = UIText.StringResource(R.string.retry_failed_message_failed_message),
                                ),
                        ),
                )
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(
            state.copy(isLoading = isLoading),
        )
    }

    /**
     * The base text is the formatted send date, or empty when dateSent is null; no attachments
     * keep it as is, one wraps it in the single-attachment format, and more pass the date and
     * count, so three attachments give the date and "3".
     */
    private fun messageItem(failedMessage: FailedMessage) =
        FailedMessageItem(
            message = failedMessage,
            subtitle =
                UIText.DynamicString(
                    failedMessage.message.dateSent?.let { dateFormat.format(it) }.orEmpty(),
                ).run {
                    when {
                        failedMessage.message.attachments.isEmpty() -> this
                        failedMessage.message.attachments.size == 1 ->
                            UIText.FormatString(
                                R.string.failed_message_row_subtitle_1_attachment,
                                this,
                            )
                        else ->
                            UIText.FormatStringPair(
                                R.string.failed_message_row_subtitle,
                                this,
                                UIText.DynamicString("${failedMessage.message.attachments.size}"),
                            )
                    }
                },
        )
}

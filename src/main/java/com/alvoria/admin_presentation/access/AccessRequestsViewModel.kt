/*
 * Backs a screen that lists the current hospital's access requests, filters them by search text,
 * and lets an admin accept or reject one. On creation it starts observing the stored requests and
 * separately asks the use cases to refresh them, reporting a failed refresh as an error alert. The
 * displayed list is derived by combining the search text with the latest stored list. Option taps
 * arrive as events carrying a tag, which is mapped back to an accept or reject call; each call
 * sets the loading flag, then shows either an error alert or a success snackbar, and clears the
 * flag.
 */
package com.alvoria.admin_presentation.access

import android.text.format.DateUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.access_domain.model.HospitalAccessRequest
import com.alvoria.admin_domain.access_requests.AccessRequestUseCases
import com.alvoria.admin_presentation.R
import com.alvoria.core_domain.data.search.DataSearcherFactory
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.OrdinalDateFormatter
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.user_domain.repository.LoggedInUserRepository
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
internal class AccessRequestsViewModel @Inject constructor(
    private val userRepository: LoggedInUserRepository,
    private val useCases: AccessRequestUseCases
) : ViewModel() {

    /**
     * Compose state read by the screen; only this class replaces it, always through copy so other
     * fields survive each update.
     */
    var state by mutableStateOf(AccessRequestsState())
        private set

    /**
     * The four flags are passed as they stand and decide how the searcher matches requests against
     * the text.
     */
    private val searcher = DataSearcherFactory().dataSearcher(
        true,
        false,
        false,
        false
    )
    /**
     * Has no replay buffer, so an event emitted while nothing is collecting is dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    private val hourOnlyFormat = SimpleDateFormat("h:mm a")
    private val dayAndHourFormat = OrdinalDateFormatter("d MMMM")

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    private val _requests = MutableStateFlow<List<HospitalAccessRequest>>(emptyList())
    /**
     * A blank query, including only spaces, shows the full list unfiltered. The upstream stays
     * active for five seconds after the last collector leaves, and the initial value is the list
     * held at construction, which is empty.
     */
    val requests = combine(_searchText, _requests) { text, requests ->
        if (text.isBlank()) {
            requests
        } else {
            searcher.search(requests, text)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _requests.value)

    /**
     * Not read or written anywhere in this class.
     */
    var selectedRequest: HospitalAccessRequest? = null

    init {
        loadData()
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    fun onEvent(event: AccessRequestEvent) {
        when (event) {

            is AccessRequestEvent.OnBackPressed -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.NavigateUp)
                }
            }

            // On Option Selected
            is AccessRequestEvent.OnOptionSelected -> {
                // A tag that maps to no option returns null and the tap is ignored.
                val option = AccessRequestOption.option(event.optionTag)
                if (option != null) {
                    optionSelected(option, event.request)
                }
            }

            is AccessRequestEvent.OnDismissErrorAlert -> {
                state = state.copy(errorAlert = null)
            }
        }
    }

    /**
     * A null date gives an empty string. A date on today's calendar day is shown as a time only,
     * such as 3:05 PM. Any other date is shown as a day and month, without the time.
     */
    fun requestTime(date: Date?): String {
        return date?.let {
            // Different Date Format If it's today
            if (DateUtils.isToday(it.time)) {
                hourOnlyFormat.format(it)
            } else {
                dayAndHourFormat.format(it)
            }
        }.orEmpty()
    }

    /**
     * Builds one action sheet entry per option value. Its tag is the option's value, which
     * OnOptionSelected later turns back into the option.
     */
    fun options() = AccessRequestOption.values().map {
        ActionSheetOption(text = UIText.StringResource(it.title), type = it.actionSheetOption, tag = it.value)
    }

    private fun loadData() {

        // Current User Hospital
        val currentHospital = userRepository.currentHospital() ?: return setIsLoading(false)

        viewModelScope.launch {
            // The LiveData is turned into a flow, and every new list it delivers replaces the
            // stored one.
            useCases.requests(hospitalId = currentHospital.id).asFlow().collect {
                updateRequests(it)
            }
        }

        viewModelScope.launch {
            // Runs alongside the observer, and only its failure is handled here; the list itself
            // changes only when the observer above delivers it.
            val result = useCases.updateRequests(hospitalId = currentHospital.id)
            result.exceptionOrNull()?.let { exception ->
                state = state.copy(
                    errorAlert = AlertTextUtil.alertData(
                        exception,
                        defaultTitle = UIText.StringResource(R.string.fetch_access_requests_failed),
                        defaultMessage = UIText.DynamicString(exception.localizedMessage.orEmpty())
                    )
                )
            }
        }
    }

    private fun updateRequests(requests: List<HospitalAccessRequest>) {
        // Every emission, even an empty list, ends the initial loading state.
        setIsLoading(false)
        _requests.value = requests
    }

    private fun optionSelected(option: AccessRequestOption, request: HospitalAccessRequest) {
        when (option) {
            AccessRequestOption.ACCEPT -> {
                setIsLoading(true)
                viewModelScope.launch {
                    // A missing current hospital sends an id of zero.
                    val result = useCases.accept(
                        hospitalId = userRepository.currentHospital()?.id.orZero(),
                        email = request.email
                    )
                    result.exceptionOrNull()?.let { exception ->
                        state = state.copy(
                            errorAlert = AlertTextUtil.alertData(
                                exception,
                                defaultTitle = UIText.StringResource(R.string.accept_request_failed),
                                defaultMessage = UIText.DynamicString(exception.localizedMessage.orEmpty())
                            )
                        )
                    } ?: run {
                        // Runs only when exceptionOrNull is null, since the branch above always
                        // yields Unit once an alert is set.
                        _uiEvent.emit(UIEvent.ShowSnackbar(message = UIText.StringResource(R.string.success)))
                    }
                    // Cleared after either outcome, so the loading indicator never stays on after
                    // the call returns.
                    setIsLoading(false)
                }
            }
            AccessRequestOption.REJECT -> {
                setIsLoading(true)
                viewModelScope.launch {
                    // The reject call identifies the request by its id, whereas accept uses the
                    // requester's email.
                    val result = useCases.reject(
                        hospitalId = userRepository.currentHospital()?.id.orZero(),
                        requestId = request.id
                    )
                    result.exceptionOrNull()?.let { exception ->
                        state = state.copy(
                            errorAlert = AlertTextUtil.alertData(
                                exception,
                                defaultTitle = UIText.StringResource(R.string.reject_request_failed),
                                defaultMessage = UIText.DynamicString(exception.localizedMessage.orEmpty())
                            )
                        )
                    } ?: run {
                        _uiEvent.emit(UIEvent.ShowSnackbar(message = UIText.StringResource(R.string.success)))
                    }
                    setIsLoading(false)
                }
            }
            else -> Unit
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}

/*
 * Runs the delete-account screen: UI state lives in Compose mutable state, and one-off navigation
 * and success signals go out on a shared flow. onEvent sends each screen event either to a copy of
 * the state or to an emitted UIEvent. Continue moves to the confirm route only after validateForm
 * passes. Deletion goes through the use cases, with the loading flag blocking repeat calls. A
 * failure sets an error alert, and a success emits Success.
 */
package com.alvoria.settings_presentation.delete_account

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.settings_domain.model.DeleteAccountReason
import com.alvoria.settings_domain.repository.DeleteAccountRepository
import com.alvoria.settings_domain.use_case.delete_account.DeleteAccountUseCases
import com.alvoria.settings_presentation.R
import com.alvoria.settings_presentation.navigation.DeleteAccountConfirmRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(
    private val useCases: DeleteAccountUseCases,
    deleteAccountRepository: DeleteAccountRepository,
) : ViewModel() {
    /**
     * The type comes from the repository once, at construction, and is reused for every deletion
     * attempt after that.
     */
    private val stateHolder = mutableStateOf(
        DeleteAccountState(
            deleteAccountType = deleteAccountRepository.deleteAccountType,
        ),
    )

    /**
     * Reading through Compose state lets composables that read this property recompose whenever
     * setState replaces the value.
     */
    val state
        get() = stateHolder.value

    /**
     * Every change builds a copy of the current state, so fields that are not named in the copy
     * keep their values.
     */
    private fun setState(newValue: DeleteAccountState) {
        stateHolder.value = newValue
    }

    /**
     * Has no replay, so an event emitted while nothing collects is not kept for a later collector.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    fun onEvent(event: DeleteAccountEvent) {
        when (event) {
            is DeleteAccountEvent.OnReasonSelected -> {
                setState(state.copy(selectedReason = event.reason))
            }
            is DeleteAccountEvent.OnBackPressed -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.NavigateUp)
                }
            }
            is DeleteAccountEvent.OnContinuePressed -> {
                // Failing validation does nothing at all: no navigation and no error is set.
                if (validateForm()) {
                    viewModelScope.launch {
                        _uiEvent.emit(
                            UIEvent.Navigate(route = DeleteAccountConfirmRoute),
                        )
                    }
                }
            }
            is DeleteAccountEvent.OnOtherValueChanged -> {
                setState(state.copy(otherReason = event.value))
            }
            is DeleteAccountEvent.OnDeleteAccount -> {
                deleteAccount(password = event.password)
            }

            is DeleteAccountEvent.OnDismissErrorAlert -> {
                setState(state.copy(errorAlert = null))
            }
        }
    }

    private fun validateForm(): Boolean {
        return when {
            // For example, OTHER with otherReason "  " is blank and fails, while OTHER with
            // "moving" passes, as does any reason other than NONE.
            state.selectedReason == DeleteAccountReason.NONE -> false
            state.selectedReason == DeleteAccountReason.OTHER && state.otherReason.isBlank() ->
                false
            else -> true
        }
    }

    private fun deleteAccount(password: String) {
        // An empty password is ignored, and so is a call while a request is in flight, which
        // prevents a double submission.
        if (password.isEmpty() || state.isLoading) return
        // Set before launching, so a second call in the same frame already sees isLoading and
        // returns.
        setIsLoading(isLoading = true)
        viewModelScope.launch {
            useCases
                .deleteAccount(
                    password = password,
                    type = state.deleteAccountType,
                )
                .onFailure { exception ->
                    setState(
                        state.copy(
                            errorAlert = AlertTextUtil.alertData(
                                error = exception,
                                defaultTitle = UIText.StringResource(
                                    R.string.failed_to_delete_account,
                                ),
                                defaultMessage = UIText.DynamicString(
                                    exception.localizedMessage.orEmpty(),
                                ),
                            ),
                            isLoading = false,
                        ),
                    )
                }.onSuccess {
                    // Emit can wait for collectors to receive the event, so loading stays true
                    // until they have taken Success.
                    _uiEvent.emit(UIEvent.Success)
                    setIsLoading(isLoading = false)
                }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(
            state.copy(
                isLoading = isLoading,
            ),
        )
    }
}

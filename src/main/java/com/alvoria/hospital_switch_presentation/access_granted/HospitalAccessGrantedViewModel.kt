/*
 * Drives the screen shown after hospital access is granted. The UI reads a Compose-observable
 * state and collects a one-shot event flow, and onEvent turns user actions into navigating back, a
 * hospital switch or dismissing the alert. The hospital comes in at creation through an assisted
 * factory, which provideFactory wraps so the lifecycle library can build the model. While a switch
 * is loading, every event is ignored.
 */
package com.alvoria.hospital_switch_presentation.access_granted

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.hospital_switch_domain.use_case.HospitalAccessUseCases
import com.alvoria.hospital_switch_presentation.R
import com.alvoria.user_domain.model.hospital.Hospital
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HospitalAccessGrantedViewModel @AssistedInject constructor(
    private val useCases: HospitalAccessUseCases,
    private val userRepository: LoggedInUserRepository,
    @Assisted private val hospital: Hospital
) : ViewModel() {

    /**
     * Dagger generates this; the hospital is the only constructor argument not injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(hospital: Hospital): HospitalAccessGrantedViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            hospital: Hospital
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * Ignores modelClass and casts without a check, so this factory only fits requests
                 * for HospitalAccessGrantedViewModel.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.create(hospital) as T
            }
        }
    }

    /**
     * No replay or buffer: an event emitted while nothing collects is dropped, and emit suspends
     * until the current collectors take it.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Only onEvent and setIsLoading change state, each by copying the whole data class.
     */
    var state by mutableStateOf(HospitalAccessGrantedState())
        private set

    fun onEvent(event: HospitalAccessGrantedEvent) {
        // Ignore input while a hospital switch is in progress.
        if (state.isLoading) return
        when (event) {
            is HospitalAccessGrantedEvent.OnBackPressed ->
                viewModelScope.launch { _uiEvent.emit(UIEvent.NavigateUp) }

            is HospitalAccessGrantedEvent.OnGoToHospitalPressed -> {
                setIsLoading(true)
                viewModelScope.launch {
                    // When there is no logged-in user, the missing id goes through orZero rather
                    // than stopping the switch.
                    val result = useCases.switchHospital(
                        userRepository.loggedInUser()?.id.orZero(),
                        hospital.id
                    )
                    // The let block ends in an assignment and so yields Unit, which means the
                    // elvis branch runs only when exceptionOrNull is null, that is, when the
                    // switch succeeded.
                    result.exceptionOrNull()?.let { throwable ->
                        state = state.copy(
                            isLoading = false,
                            errorAlert = AlertTextUtil.alertData(
                                throwable,
                                UIText.StringResource(R.string.switch_hospital_failed),
                                UIText.DynamicString(throwable.localizedMessage.orEmpty())
                            )
                        )
                    } ?: _uiEvent.emit(UIEvent.Success)
                }
            }

            is HospitalAccessGrantedEvent.OnDismissErrorAlert -> {
                state = state.copy(errorAlert = null)
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}

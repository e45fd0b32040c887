/*
 * Screen logic for one hospital, built by Dagger assisted injection: the caller supplies the
 * hospital, and the graph supplies the use cases and the user repository. Compose reads the state,
 * which is seeded from the hospital's name. One-off signals go out through a shared flow. A back
 * press emits NavigateUp, and checkAccess asks the use case about the hospital's id, emitting
 * Success only on a true result.
 */
package com.alvoria.hospital_switch_presentation.access_requested

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.hospital_switch_domain.use_case.HospitalAccessUseCases
import com.alvoria.user_domain.model.hospital.Hospital
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HospitalAccessRequestedViewModel
    @AssistedInject
    constructor(
        private val useCases: HospitalAccessUseCases,
        private val userRepository: LoggedInUserRepository,
        @Assisted val hospital: Hospital,
    ) : ViewModel() {
        @AssistedFactory
        interface Factory {
            fun create(hospital: Hospital): HospitalAccessRequestedViewModel
        }

        // Backed by Compose snapshot state, so composables that read state recompose when setState
        // replaces the value.
        private val _state: MutableState<HospitalAccessRequestedState> =
            mutableStateOf(HospitalAccessRequestedState(hospital.name))
        private fun setState(state: HospitalAccessRequestedState) {
            _state.value = state
        }

        val state: HospitalAccessRequestedState get() = _state.value

        // With no replay or buffer, an event emitted while nothing collects is lost, and emit
        // suspends until the active collectors receive it.
        private val _uiEvent = MutableSharedFlow<UIEvent>()
        val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

        fun onEvent(event: HospitalAccessRequestedEvent) {
            when (event) {
                HospitalAccessRequestedEvent.OnBackPressed -> {
                    viewModelScope.launch {
                        _uiEvent.emit(UIEvent.NavigateUp)
                    }
                }
            }
        }

        private val isCheckingAccess = AtomicBoolean(false)

        fun checkAccess() {
            // Only one access check runs at a time; the flag is released unless access was granted
            if (isCheckingAccess.get()) return
            isCheckingAccess.set(true)
            viewModelScope.launch {
                val result = useCases.checkAccess.invoke(hospital.id)
                // A failed Result gives null and so counts the same as false; either outcome frees
                // the flag so checkAccess can try again.
                if (result.getOrNull() == true) {
                    _uiEvent.emit(UIEvent.Success)
                } else {
                    isCheckingAccess.set(false)
                }
            }
        }

        companion object {
            /**
             * Adapts the assisted factory to ViewModelProvider.Factory; modelClass is ignored and
             * the cast is unchecked, so this factory must only be asked for this ViewModel.
             */
            fun provideFactory(
                assistedFactory: Factory,
                hospital: Hospital,
            ): ViewModelProvider.Factory =
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(hospital) as T
                }
        }
    }

/*
 * Backs the patient details screen. Its Compose-observable state is built once from the patient
 * and the use cases, and the screen's events are routed through onEvent. Calling the GP uses the
 * supplied contact or, if none was supplied, fetches one by practice code and caches it. The GP's
 * phone numbers are then either offered as a choice or dialled directly. One-off navigation and
 * dial requests go out through uiEvent, while loading and error alerts live in state.
 */
package com.alvoria.patient_search_presentation.details

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.month
import com.alvoria.core_domain.domain.extensions.nhsFormat
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.patient_domain.model.Patient
import com.alvoria.patient_search_domain.use_case.PatientDetailsUseCases
import com.alvoria.patient_search_presentation.R
import com.alvoria.user_domain.repository.LoggedInUserRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PatientDetailsViewModel @AssistedInject constructor(
    private val useCases: PatientDetailsUseCases,
    private val switchUser: LoggedInUserRepository,
    private val alvoriaUser: UserRepository,
    @Assisted private var gpContact: GPContact?,
    @Assisted val patient: Patient,
) : ViewModel() {

    /**
     * This flow has no replay or buffer, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * This is evaluated once at construction. A missing date of birth gives an empty string, and a
     * missing current hospital is checked as id 0.
     */
    var state by mutableStateOf(
        PatientDetailsState(
            title = patient.displayName,
            name = patient.displayName,
            gender = patient.gender,
            dateOfBirth = patient.dateOfBirth
                ?.let { "${it.day} ${it.month.month()} ${it.year}" }.orEmpty(),
            nhsNumber = patient.nhsNumber.nhsFormat(),
            practiceName = patient.getGpName(),
            canMessageGp = useCases.canHospitalAccessMessageGp(switchUser.currentHospital()?.id.orZero()),
            canMessagePatient = useCases.isPatientMessagingEnabled()
        )
    )
        private set

    fun onEvent(event: PatientDetailsEvent) {
        // Every event is ignored while a GP fetch is in flight, including back presses and alert
        // dismissal.
        if (state.isLoading) return

        when (event) {
            is PatientDetailsEvent.OnBackPressed -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.NavigateUp)
            }

            is PatientDetailsEvent.OnCallGp -> {
                // gpContact is a mutable property, so it cannot be smart-cast here. After one
                // successful fetch it is non-null, and later calls skip the network.
                if (gpContact != null) {
                    callGp(gpContact!!)
                } else fetchAndCallGp()
            }

            is PatientDetailsEvent.OnNumberSelected -> {
                // The selection list is cleared first, so picking a blank number just closes the
                // chooser without dialling.
                state = state.copy(numberSelections = emptyList())
                if (event.number.isNotBlank()) {
                    callNumber(event.number)
                }
            }

            is PatientDetailsEvent.OnDismissErrorAlert -> {
                state = state.copy(errorAlert = null)
            }
        }
    }

    /**
     * This is false when there is no logged-in user, no active workspace or no flag value.
     */
    fun canUserAccessMessageGp() = alvoriaUser.loggedInUser()?.activeWorkspace?.gpMessagingEnabled.orFalse()

    private fun fetchAndCallGp() {
        setIsLoading(true)
        viewModelScope.launch {
            // On success the contact is cached and loading is cleared before callGp runs. On
            // failure the loading flag and the error alert are set in a single state update.
            useCases.fetchGpContact(patient.practiceCode).fold(
                onSuccess = { fetchedGpContact ->
                    gpContact = fetchedGpContact
                    setIsLoading(false)
                    callGp(fetchedGpContact)
                },
                onFailure = { error ->
                    state = state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error,
                            UIText.StringResource(R.string.fetch_gp_for_number_failed_title),
                            UIText.StringResource(R.string.fetch_gp_for_number_failed_message)
                        )
                    )
                }
            )
        }
    }

    private fun callGp(gpContact: GPContact) {
        // Private numbers take priority. Public numbers are used only when the private field
        // yields no numbers at all.
        val phoneNumbers = useCases.extractPhoneNumbers(gpContact.privateNumber)
            .ifEmpty { useCases.extractPhoneNumbers(gpContact.publicNumber) }

        // With two or more numbers the user chooses one via OnNumberSelected. Exactly one is
        // dialled directly, and zero numbers does nothing.
        if (phoneNumbers.size > 1) {
            state = state.copy(numberSelections = phoneNumbers)
        } else if (phoneNumbers.isNotEmpty()) {
            callNumber(phoneNumbers.first())
        }
    }

    private fun callNumber(number: String) {
        viewModelScope.launch {
            // When a contact is known, it is recorded in recents for the current hospital (id 0 if
            // none) before the dial event is sent.
            gpContact?.let { contact ->
                useCases.addContactToRecents(contact, switchUser.currentHospital()?.id.orZero())
            }
            // For example, the number 01234 becomes the URI "tel:01234".
            _uiEvent.emit(UIEvent.Call("tel:${number}"))
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

    companion object {
        /**
         * Binds the assisted patient and contact so ViewModelProvider can build the view model
         * through the Hilt-generated factory.
         */
        fun provideFactory(
            assistedFactory: Factory,
            gp: GPContact?,
            patient: Patient,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(patient, gp) as T
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(patient: Patient, gpContact: GPContact?): PatientDetailsViewModel
    }
}

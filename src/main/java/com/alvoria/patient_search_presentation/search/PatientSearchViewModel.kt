/*
 * Runs a patient search screen that holds its form state, checks it, searches for a patient and
 * sends one-shot results to the UI. Edits arrive through onEvent and are stored as immutable
 * copies of PatientSearchState in Compose state, so the screen recomposes on each change. A search
 * runs in viewModelScope, and the outcome comes back as either an alert in state or a
 * PatientSearchUiEvent on a channel. The optional GP contact sets the mode: with no GP, a found
 * patient's details are shown; with a GP, the patient's practice must match that GP before
 * messaging is offered. The composable at the end builds the ViewModel through a Hilt entry point
 * and an assisted factory, which is how the GP is passed in.
 */
package com.alvoria.patient_search_presentation.search

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.component
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.DateOfBirth
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.SwitchException
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.patient_search_domain.use_case.PatientSearchUseCases
import com.alvoria.patient_search_presentation.R
import com.alvoria.patient_search_presentation.di.PatientSearchViewModelFactoryProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PatientSearchViewModel
    @AssistedInject
    constructor(
        private val useCases: PatientSearchUseCases,
        private val userRepository: UserRepository,
        @Assisted private val gp: GPContact?,
    ) : ViewModel() {
        // Tracking runs once per ViewModel instance, with the key chosen by whether a GP was
        // given; the organisation id is the logged-in user's active workspace id, passed through
        // orZero.
        init {
            useCases.trackScreenViewed(
                when (gp) {
                    null -> AlvoriaFeature.PATIENT_SEARCH.trackKey
                    else -> AlvoriaFeature.MESSAGE_GP.trackKey
                },
                organisationId =
                    userRepository.loggedInUser()?.activeWorkspace?.id
                        .orZero(),
            )
        }

        // Every change replaces the whole value with a copy, so Compose readers of state see each
        // update.
        private val stateHolder = mutableStateOf(PatientSearchState())

        private fun setState(state: PatientSearchState) {
            stateHolder.value = state
        }

        // A channel built with no arguments has no buffer, so send suspends until the UI collects;
        // receiveAsFlow hands each event to one collector, once.
        private val _uiEvent = Channel<PatientSearchUiEvent>()
        val uiEvent = _uiEvent.receiveAsFlow()

        val state: PatientSearchState get() = stateHolder.value

        // While a search is in flight, all events are dropped, so the form cannot change or be
        // resubmitted until the search clears isLoading.
        fun onEvent(event: PatientSearchEvent) {
            if (state.isLoading) {
                return
            }
            when (event) {
                is PatientSearchEvent.OnSearchClicked -> {
                    // The stored number carries display spaces, which must be stripped before the
                    // length check and the search.
                    val sanitisedNhs = sanitizeNhsNumberForSearch(state.nhsNumber)
                    if (validate(sanitisedNhs, state.dateOfBirth)) {
                        // state is a custom getter, so it cannot be smart-cast; let supplies the
                        // non-null date that validate has already required.
                        state.dateOfBirth?.let {
                            searchForPatient(sanitisedNhs, it)
                        }
                    }
                }

                is PatientSearchEvent.OnNhsNumberChanged -> {
                    val sanitised = sanitizeNhsNumberForSearch(event.nhsNumber)
                    // Errors shown after a failed search are cleared only once the digits reach
                    // ten; for example, "123 456 789" keeps the error and "1234567890" clears it.
                    if (state.nhsNumberErrors.isNotEmpty() && sanitised.length >= NHS_NUMBER_LENGTH) {
                        setState(
                            state.copy(
                                nhsNumber = formatNhsNumber(sanitised),
                                nhsNumberErrors = listOf(),
                            ),
                        )
                    } else {
                        // Shorter input keeps any existing errors visible, and only the number is
                        // reformatted.
                        setState(state.copy(nhsNumber = formatNhsNumber(sanitised)))
                    }
                }

                is PatientSearchEvent.OnDismissErrorAlert -> {
                    setState(state.copy(errorAlert = null))
                }

                is PatientSearchEvent.OnDateOfBirthSelected -> {
                    // Calendar fields 1, 2 and 5: YEAR, zero-based MONTH and DAY_OF_MONTH
                    val (year, month, dayOfMonth) =
                        event.date.run {
                            // Adding one makes the month one-based, so a zero-based month of 0
                            // becomes 1, for January.
                            Triple(
                                component(1),
                                component(2) + 1,
                                component(5),
                            )
                        }
                    // Parts are not zero-padded, so 5 January 1990 shows as "5 / 1 / 1990".
                    val formatText = "$dayOfMonth / $month / $year"
                    val dateOfBirth = DateOfBirth(day = dayOfMonth, month = month, year = year)
                    // A picked date always satisfies the empty-date check, so its errors are
                    // cleared right away.
                    setState(
                        state.copy(
                            dateOfBirthDisplay = formatText,
                            dateOfBirth = dateOfBirth,
                            dateOfBirthErrors = emptyList(),
                        ),
                    )
                }
            }
        }

        // The flag is read from the current user on every call, not cached.
        fun canUserAccessMessageGp(): Boolean = userRepository.loggedInUser()?.activeWorkspace?.gpMessagingEnabled.orFalse()

        // Both error lists are rebuilt from scratch and written to state even on success, which
        // clears errors left from an earlier search. Only a length under ten is rejected, so
        // longer input or non-digit characters pass to the search.
        private fun validate(
            nhsNumber: String,
            dateOfBirth: DateOfBirth?,
        ): Boolean {
            val nhsNumberErrors = mutableListOf<UIText>()
            val dobErrors = mutableListOf<UIText>()
            if (nhsNumber.length < NHS_NUMBER_LENGTH) {
                nhsNumberErrors.add(UIText.StringResource(R.string.nhs_number_error))
            }
            if (dateOfBirth == null) {
                dobErrors.add(UIText.StringResource(R.string.empty_dob_error))
            }
            setState(
                state.copy(
                    nhsNumberErrors = nhsNumberErrors,
                    dateOfBirthErrors = dobErrors,
                ),
            )
            return nhsNumberErrors.isEmpty() && dobErrors.isEmpty()
        }

        // isLoading is set before the coroutine starts, so onEvent blocks further events at once;
        // each outcome below sets it back to false. The organisation id is read once, before
        // launching, and is reused for tracking a mismatch.
        private fun searchForPatient(
            nhs: String,
            dateOfBirth: DateOfBirth,
        ) {
            setState(state.copy(isLoading = true))
            val orgId = userRepository.loggedInUser()?.activeWorkspace?.id.orZero()
            viewModelScope.launch {
                val result =
                    useCases.search(
                        nhsNumber = nhs,
                        dob = dateOfBirth,
                        organisationId = orgId,
                    )
                result
                    .onSuccess { patient ->
                        if (gp != null) {
                            // Case and spaces are ignored on both sides, so a practice code "AB
                            // 123" matches an ODS code "ab123".
                            val patientPracticeCode =
                                patient.practiceCode
                                    .lowercase()
                                    .replace(" ", "")
                            val gpOdsCode =
                                gp.odsCode
                                    .lowercase()
                                    .replace(" ", "")
                            // On a mismatch the search counts as a failure for the user: an alert
                            // is shown, tracking is recorded, and no navigation event is sent.
                            if (patientPracticeCode != gpOdsCode) {
                                useCases.trackPatientMismatchErrorShown(orgId)
                                setState(
                                    state.copy(
                                        isLoading = false,
                                        errorAlert =
                                            AlertData(
                                                title = UIText.StringResource(R.string.patient_search_gp_mismatch_title),
                                                message = UIText.StringResource(R.string.patient_search_gp_mismatch_message),
                                            ),
                                    ),
                                )
                                return@launch
                            }
                        }
                        // Loading is cleared before sending, because send suspends until the UI
                        // collects the event.
                        setState(state.copy(isLoading = false))
                        gp?.let {
                            // Permission is checked only after a successful, matching search, so a
                            // user without GP messaging still runs the search and then gets the
                            // unavailable event.
                            if (canUserAccessMessageGp()) {
                                _uiEvent.send(
                                    PatientSearchUiEvent.OnMessageGp(patient),
                                )
                            } else {
                                _uiEvent.send(PatientSearchUiEvent.OnMessageGpUnavailable)
                            }
                        } ?: run {
                            // With no GP, the search only leads to showing the patient's details.
                            _uiEvent.send(
                                PatientSearchUiEvent.OnDisplayPatientDetails(patient),
                            )
                        }
                    }.onFailure { exception ->
                        if (exception is SwitchException && exception.isUnauthorized()) {
                            // An unauthorised SwitchException only ends loading and shows no alert
                            // here.
                            setState(
                                state.copy(
                                    isLoading = false,
                                ),
                            )
                        } else {
                            // Other failures get an alert from AlertTextUtil, with the generic
                            // search-failed texts as defaults.
                            setState(
                                state.copy(
                                    isLoading = false,
                                    errorAlert =
                                        AlertTextUtil.alertData(
                                            error = exception,
                                            defaultTitle =
                                                UIText.StringResource(R.string.patient_search_failed_title),
                                            defaultMessage =
                                                UIText.StringResource(R.string.patient_search_failed_message),
                                        ),
                                ),
                            )
                        }
                    }
            }
        }

        // A space goes before the characters at index 3 and 6, so "1234567890" becomes "123 456
        // 7890". Input longer than ten is not cut short.
        private fun formatNhsNumber(number: String): String {
            val input = number.replace(" ", "")
            return buildString {
                input.forEachIndexed { i, c ->
                    if (i == FIRST_NHS_PART_LENGTH || i == FIRST_NHS_PART_LENGTH + SECOND_NHS_PART_LENGTH) {
                        append(" $c")
                    } else {
                        append(c)
                    }
                }
            }
        }

        // Only spaces are removed; any other characters stay and are checked only by length.
        private fun sanitizeNhsNumberForSearch(number: String): String = number.replace(" ", "")

        companion object {
            // The returned factory ignores modelClass and casts, so it is only valid when a
            // PatientSearchViewModel is requested.
            fun provideFactory(
                assistedFactory: Factory,
                gp: GPContact?,
            ): ViewModelProvider.Factory =
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(gp) as T
                }
        }

        // Dagger supplies the injected dependencies, and the GP is the one value given at creation
        // time.
        @AssistedFactory
        interface Factory {
            fun create(gp: GPContact?): PatientSearchViewModel
        }
    }

/**
 * The Compose context must be an Activity, because the Hilt entry point is resolved from it.
 */
@Composable
fun patientSearchViewModel(
    gp: GPContact?,
    storeOwner: ViewModelStoreOwner,
): PatientSearchViewModel {
    val context = LocalContext.current
    val activity = context as Activity
    val appComponent =
        EntryPointAccessors.fromActivity(activity, PatientSearchViewModelFactoryProvider::class.java)
    val factory = PatientSearchViewModel.provideFactory(appComponent.patientSearchViewModelFactory(), gp)
    // Default extras are used when the owner provides them, and empty extras otherwise.
    val extras =
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    // An existing ViewModel in the owner's store is reused under the default key, so the gp passed
    // here takes effect only when the instance is first created.
    return viewModel(viewModelStoreOwner = storeOwner, factory = factory, extras = extras)
}

/**
 * An NHS number has ten digits, shown as groups of 3, 3 and 4.
 */
private const val NHS_NUMBER_LENGTH = 10
private const val FIRST_NHS_PART_LENGTH = 3
private const val SECOND_NHS_PART_LENGTH = 3

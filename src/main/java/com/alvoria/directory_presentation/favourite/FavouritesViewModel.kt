/*
 * Runs the favourites screen of the directory: on creation and on each hospital switch it resets
 * state, starts collecting cached favourites for the current hospital, then fetches a fresh copy
 * through the use cases. Cached lists reach the state through updateNumbers. The fetch result only
 * ends loading and records whether the list is empty, and hasFetchedNumbers links the two paths.
 * One-off navigation, snackbar, success and call events go out on a shared flow, and the refresh
 * indicator goes out on a separate state flow. Options picked from a number's action sheet become
 * a call or an unfavourite request for selectedNumber.
 */
package com.alvoria.directory_presentation.favourite

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.core_ui.theme.AlvoriaColors
import com.alvoria.directory_domain.use_case.favourites.FavouritesUseCases
import com.alvoria.directory_presentation.R
import com.alvoria.directory_presentation.directory.HospitalNumberOption
import com.alvoria.number_domain.model.FavouriteNumber
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.util.ExternalCallUtil
import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_presentation.QuickSwitchViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class FavouritesViewModel
@Inject
constructor(
    private val useCases: FavouritesUseCases,
    userRepository: LoggedInUserRepository,
) : QuickSwitchViewModel(userRepository) {
    // Compose snapshot state that only this class writes; each change replaces it with a copy, so
    // readers always see a whole state.
    var state by mutableStateOf(FavouritesState())
        private set

    // Set only after a successful fetch for the hospital still logged in, and cleared on every
    // hospital change; it lets updateNumbers tell "not known yet" apart from "really empty".
    private var hasFetchedNumbers = false

    // Holds the collector of the current hospital's cache so a hospital switch can cancel it.
    private var observeNumbersJob: Job? = null

    // Has no replay, so an event emitted while nothing collects is lost rather than shown later.
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    // Must be set before an OnNumberOptionSelected event arrives; while it is null that event is
    // ignored.
    var selectedNumber: FavouriteNumber? = null

    // Raised only for user-initiated fetches and lowered when the fetch coroutine finishes.
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    // With no logged-in user the default state stays as it is and nothing is observed or fetched.
    init {
        val loggedInUser = userRepository.loggedInUser()
        if (loggedInUser != null) hospitalChanged(loggedInUser)
    }

    // When the directory is disabled, no observer or fetch is started and loading is simply
    // switched off.
    override fun hospitalChanged(user: User) {
        hasFetchedNumbers = false
        state = state.copy(
            isLoading = true,
            hospitalName = userRepository.loggedInUser()?.workspace?.hospital?.name.orEmpty(),
            isFavouritesDisabled = !user.workspace.hospital.directoryEnabled,
        )
        if (user.workspace.hospital.directoryEnabled) {
            // Observation starts before the fetch so cached favourites can appear while the
            // network call runs. The collector of the previous hospital is cancelled first, and
            // the hospital id check drops anything that belongs to another hospital.
            observeNumbers()
            fetchNumbers(userInitiated = false)
        } else {
            setIsLoading(false)
        }
    }

    // CALL is offered only for callable number types, while UNFAVOURITE is always offered, so a
    // non-callable number gets exactly one option. Each option's value is the tag that onEvent
    // later resolves with HospitalNumberOption.option.
    fun numberOptions(
        number: FavouriteNumber,
    ): List<ActionSheetOption> {
        val options = mutableListOf<HospitalNumberOption>()
        if (number.numberType.canCallNumber) {
            options.add(HospitalNumberOption.CALL)
        }
        options.add(HospitalNumberOption.UNFAVOURITE)

        return options.map {
            ActionSheetOption(UIText.StringResource(it.title), it.actionSheetType, it.value)
        }
    }

    fun onEvent(event: FavouritesEvent) {
        when (event) {
            is FavouritesEvent.OnNumberOptionSelected -> {
                // The selected number, the current hospital and a known option tag are all
                // required; if any one is missing, the event does nothing.
                val selectedNumber = selectedNumber ?: return
                val currentHospital = userRepository.currentHospital() ?: return
                val number = HospitalNumberOption.option(event.optionTag) ?: return
                optionSelected(number, selectedNumber, currentHospital)
            }

            is FavouritesEvent.OnBackPressed -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.NavigateUp)
            }

            is FavouritesEvent.OnRefresh -> {
                fetchNumbers(userInitiated = true)
            }
        }
    }

    // Exhaustive over the number types, so adding a type forces a choice of colour here.
    fun color(type: HospitalNumberType, colors: AlvoriaColors): Color {
        return when (type) {
            HospitalNumberType.BLEEP -> colors.bleepColor
            HospitalNumberType.EXTENSION -> colors.extensionColor
            HospitalNumberType.MOBILE -> colors.phoneNumberColor
            HospitalNumberType.UNKNOWN -> colors.primaryTextColor
        }
    }

    private fun observeNumbers() {
        // The old collector is cancelled before the hospital check, so it stops even when no
        // current hospital is found.
        observeNumbersJob?.cancel()
        val hospitalId = userRepository.currentHospital()?.id ?: return
        observeNumbersJob = viewModelScope.launch {
            // The cache is LiveData, turned into a flow so that cancelling the job also ends the
            // observation.
            useCases.cachedFavourites(hospitalId).asFlow().collect { numbers ->
                // Ignore cached results that belong to a hospital the user has since switched away from
                val currentHospitalId = userRepository.currentHospital()?.id ?: return@collect
                if (hospitalId == currentHospitalId) {
                    // Sorted by lowercased name, so "adam" comes before "Bob" although uppercase
                    // sorts first by code point.
                    updateNumbers(numbers.sortedBy { it.name.lowercase() })
                }
            }
        }
    }

    private fun fetchNumbers(userInitiated: Boolean) {
        viewModelScope.launch {
            if (userInitiated) {
                _isRefreshing.emit(true)
            }

            val user = userRepository.loggedInUser() ?: return@launch

            // The fetched list is not put into state here; the new numbers reach the screen
            // through the cache observer.
            val result = useCases.updateFavourites(user.hospitalId, user.id)
            result.onSuccess {
                // A reply for a hospital the user has since switched away from leaves the state alone.
                if (user.hospitalId != userRepository.loggedInUser()?.hospitalId) return@onSuccess
                hasFetchedNumbers = true
                state = state.copy(
                    isLoading = false,
                    isFavouritesEmpty = it.isEmpty(),
                )
            }
                .onFailure {
                    setIsLoading(false)
                    // A failure is reported only when nothing is on screen; with cached numbers
                    // shown it stays silent.
                    if (state.numbers.isEmpty()) {
                        if (!it.localizedMessage.isNullOrEmpty()) {
                            _uiEvent.emit(UIEvent.ShowSnackbar(UIText.DynamicString(it.localizedMessage!!)))
                        } else {
                            _uiEvent.emit(
                                UIEvent.ShowSnackbar(
                                    UIText.StringResource(R.string.fetch_favourites_failed),
                                ),
                            )
                        }
                    }
                }

            _isRefreshing.emit(false)
        }
    }

    private fun updateNumbers(numbers: List<FavouriteNumber>) {
        // Example: before any fetch, an empty cache while loading keeps isLoading true and
        // isFavouritesEmpty false; after a successful fetch, the same empty list gives isLoading
        // false and isFavouritesEmpty true.
        val isLoading = numbers.isEmpty() && !hasFetchedNumbers && state.isLoading
        state = state.copy(
            isLoading = isLoading,
            numbers = numbers,
            isFavouritesEmpty = hasFetchedNumbers && numbers.isEmpty(),
        )
    }

    private fun optionSelected(
        option: HospitalNumberOption,
        number: FavouriteNumber,
        hospital: FavouriteHospital,
    ) {
        when (option) {
            HospitalNumberOption.CALL -> viewModelScope.launch {
                // Tracking runs before the call event, inside the same coroutine.
                useCases.trackExtensionCalled()
                _uiEvent.emit(
                    ExternalCallUtil.event(
                        number = number,
                        prefix = hospital.prefix.orEmpty(),
                        dropFirstDigit = hospital.dropPrefix,
                    ),
                )
            }

            HospitalNumberOption.UNFAVOURITE -> {
                // The spinner stays on from here until the request's success or failure event has
                // been emitted.
                setIsLoading(true)

                viewModelScope.launch {
                    val result = useCases.unfavourite(number.id, hospital.id)
                    result.onSuccess {
                        _uiEvent.emit(UIEvent.Success)
                    }
                        .onFailure {
                            if (!it.localizedMessage.isNullOrEmpty()) {
                                _uiEvent.emit(UIEvent.ShowSnackbar(UIText.DynamicString(it.localizedMessage!!)))
                            } else {
                                _uiEvent.emit(
                                    UIEvent.ShowSnackbar(
                                        UIText.StringResource(R.string.unfavourite_failed),
                                    ),
                                )
                            }
                        }

                    // Reached on both success and failure, so loading is always switched off.
                    setIsLoading(false)
                }
            }

            else -> {}
        }
    }

    // Changes only the loading flag and keeps the numbers and other fields.
    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }

}

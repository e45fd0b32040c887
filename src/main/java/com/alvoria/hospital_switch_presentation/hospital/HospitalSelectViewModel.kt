/*
 * Drives a hospital picker: it fetches the logged-in user's hospitals once at creation, ranks them
 * into display rows and filters those rows by the search text. The screen sends user actions and
 * location results through onEvent, reads state, and collects uiEvent and navEvent for one-shot
 * navigation. The fetched HospitalData is kept so that row ranking, the confirmation prompt and
 * the final switch all read the same access statuses. Choosing a hospital either prompts, routes
 * to an access request, or adds it as a favourite or switches to it, and a successful change is
 * signalled through navEvent.
 */
package com.alvoria.hospital_switch_presentation.hospital

import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.data.search.DataSearcherFactory
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.search.DataSearcher
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.LocationProvider
import com.alvoria.core_domain.domain.util.UnitLocaleHelper
import com.alvoria.hospital_switch_domain.model.HospitalData
import com.alvoria.hospital_switch_domain.use_case.HospitalSelectUseCases
import com.alvoria.hospital_switch_presentation.R
import com.alvoria.hospital_switch_presentation.navigation.AddHospitalSplashRoute
import com.alvoria.hospital_switch_presentation.navigation.HospitalRequestAccessRoute
import com.alvoria.user_domain.model.hospital.Hospital
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.google.android.gms.maps.model.LatLng
import dagger.hilt.android.lifecycle.HiltViewModel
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

/**
 * Every state change is a copy of the previous state, made from the caller's thread or from
 * coroutines on viewModelScope.
 */
@HiltViewModel
class HospitalSelectViewModel @Inject constructor(
    private val userRepository: LoggedInUserRepository,
    private val useCases: HospitalSelectUseCases,
    val locationProvider: LocationProvider,
) : ViewModel() {

    /**
     * Set only by the first OnLocationProvided event; later locations are ignored, so distances
     * and sort order stay fixed once a location is known.
     */
    internal var currentLocation: Location? = null
    private var hasTrackedScreenView = false
    /**
     * Last non-empty fetch result; null until one arrives, so selection and the prompt quietly do
     * nothing before then.
     */
    private var hospitalData: HospitalData? = null
    /**
     * Configured with Levenshtein matching on and acronym, tag and special-character handling off.
     */
    private val searcher: DataSearcher = DataSearcherFactory().dataSearcher(
        levenshtein = true,
        acronyms = false,
        tags = false,
        stripSpecialChars = false,
    )

    /**
     * The three flags come from separate checkGeoLocationEnabled calls, so when geolocation is
     * enabled the screen starts in the permission-checking state until a location event is
     * handled.
     */
    var state by mutableStateOf(
        HospitalSelectState(
            isCheckingLocationPermissions = useCases.checkGeoLocationEnabled(),
            isGpsEnabled = useCases.checkGeoLocationEnabled(),
            showLocation = useCases.checkGeoLocationEnabled(),
        ),
    )
        private set

    /**
     * No replay buffer, so a navigation emitted while nothing is collecting is not redelivered
     * later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    private val _navEvent = MutableSharedFlow<HospitalSelectNavEvent>()
    val navEvent: SharedFlow<HospitalSelectNavEvent> = _navEvent.asSharedFlow()

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    private val _hospitals = MutableStateFlow<List<HospitalRowItem>>(emptyList())
    /**
     * Recomputed whenever either the text or the row list changes; the initial value is the empty
     * list, because the fetch only fills _hospitals later, and the upstream keeps running for 5
     * seconds after the last collector leaves.
     */
    val hospitals: StateFlow<List<HospitalRowItem>> = _searchText
        .combine(_hospitals) { text, hospitalItems ->
            return@combine if (text.isBlank()) {
                // A blank or whitespace-only query shows every row in the ranking order built by
                // updateHospitals.
                hospitalItems
            } else {
                // With a query, which rows remain and their order come from the searcher, not from
                // the ranking.
                searcher.search(
                    data = hospitalItems,
                    searchTerm = text,
                )
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = _hospitals.value,
        )

    /**
     * The init block comes after the property declarations because Kotlin runs initializers in
     * source order and loadHospitals reads state.
     */
    init {
        loadHospitals()
    }

    fun onEvent(event: HospitalSelectEvent) {
        when (event) {
            is HospitalSelectEvent.OnSearchTextChanged -> {
                /*
                Nothing to update here currently
                 */
            }

            is HospitalSelectEvent.OnHospitalSelected -> {
                displayPromptForSelectedHospital(event.id)
            }

            is HospitalSelectEvent.OnDismissErrorAlert -> {
                // The prompt's Cancel and Confirm buttons both send this event, so it clears the
                // confirmation prompt as well as any error alert.
                state = state.copy(errorAlert = null, confirmationPromptData = null)
            }

            is HospitalSelectEvent.OnAddNewHospital -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(AddHospitalSplashRoute))
                }
            }

            is HospitalSelectEvent.OnLocationDenied -> {
                if (!hasTrackedScreenView) {
                    hasTrackedScreenView = true
                }
                // With currentLocation still null, rows keep their name-based order and no
                // distances are shown.
                state = state.copy(isCheckingLocationPermissions = false, showLocation = false)
            }

            is HospitalSelectEvent.OnLocationProvided -> {
                if (!hasTrackedScreenView) {
                    hasTrackedScreenView = true
                }
                // Only the first location is accepted; if hospitals are already loaded they are
                // re-ranked by distance now, and otherwise the fetch ranks them with this location
                // when it completes.
                if (currentLocation == null) {
                    currentLocation = event.location
                    hospitalData?.let { updateHospitals(it) }
                    state = state.copy(isCheckingLocationPermissions = false, showLocation = true)
                }
            }
        }
    }

    /**
     * Writing the flow makes the combine in hospitals refilter the rows.
     */
    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * An unknown id, or no data yet, returns without showing anything.
     */
    private fun displayPromptForSelectedHospital(id: Long) {
        val selectedHospital =
            hospitalData?.hospitals?.find { it.hospital.id == id } ?: return
        // Missing data or statuses count as not granted.
        val isAccessGranted = hospitalData?.userStatuses?.readableIds
            ?.contains(selectedHospital.hospital.id).orFalse()

        // The switch is immediate only when the user can already read the hospital and it is
        // already a favourite; for example, a readable hospital that is not a favourite still
        // shows the prompt, and confirming it then adds the favourite.
        if (isAccessGranted && userRepository.favouriteWorkspaces().any { it.hospital.id == id }) {
            hospitalSelected(selectedHospital.hospital)
        } else {
            // A missing or blank organisation name selects the one-argument confirmation string.
            val organisation = selectedHospital.organisation?.name ?: ""
            val promptMessage = if (organisation.isBlank()) {
                UIText.FormatString(
                    R.string.confirm_hospital,
                    UIText.DynamicString(selectedHospital.hospital.name),
                )
            } else {
                UIText.FormatStringPair(
                    R.string.confirm_hospital_with_org,
                    UIText.DynamicString(selectedHospital.hospital.name),
                    UIText.DynamicString(organisation),
                )
            }
            // Confirm clears the prompt before calling hospitalSelected, so a later error alert is
            // not shown over a stale prompt.
            state = state.copy(
                confirmationPromptData = PromptData(
                    title = UIText.DynamicString(selectedHospital.hospital.name),
                    message = promptMessage,
                    actions = listOf(
                        PromptAction(
                            title = UIText.StringResource(R.string.cancel),
                            action = { onEvent(HospitalSelectEvent.OnDismissErrorAlert) },
                            type = PromptActionType.STANDARD,
                        ),
                        PromptAction(
                            title = UIText.StringResource(R.string.confirm),
                            action = {
                                onEvent(HospitalSelectEvent.OnDismissErrorAlert)
                                hospitalSelected(selectedHospital.hospital)
                            },
                            type = PromptActionType.STANDARD,
                        ),
                    ),
                ),
            )
        }
    }

    private fun loadHospitals() {
        viewModelScope.launch {
            // The user id goes through orZero when no user is logged in.
            useCases.fetchHospitals(userRepository.loggedInUser()?.id.orZero())
                .onSuccess { updateHospitals(it) }
                .onFailure {
                    // A failure ends loading and shows an alert; a null localized message gives an
                    // empty default message.
                    state = state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error = it,
                            defaultTitle = UIText.StringResource(R.string.failed_hospital_fetch),
                            defaultMessage = UIText.DynamicString(it.localizedMessage ?: ""),
                        ),
                    )
                }
        }
    }

    private fun updateHospitals(hospitalsList: HospitalData) {
        // Loading is cleared even for an empty result; an empty list then returns early, keeping
        // the earlier hospitalData and rows.
        state = state.copy(isLoading = false)
        if (hospitalsList.hospitals.isEmpty()) {
            return
        }
        // Stored before ranking starts, so a selection can find the hospital even before the new
        // rows are emitted.
        hospitalData = hospitalsList

        // After sorting, distinctBy keeps the first row for each hospital id, which is the
        // highest-ranked duplicate.
        viewModelScope.launch {
            // Access granted first, then access requested, then by distance (or name without a location)
            val hospitalRowItems = hospitalsList.hospitals
                .sortedWith(
                    compareBy(
                        {
                            // compareBy puts false before true, so the negation ranks hospitals
                            // shown as access-granted first.
                            !useCases.displayAccessGrantedOnHospital(
                                it.hospital,
                                hospitalsList.userStatuses.readableIds
                                    .contains(it.hospital.id),
                            )
                        },
                        {
                            // Among hospitals tied on the first key, those with a pending access
                            // request come next.
                            !hospitalsList.userStatuses.accessRequestedIds
                                .contains(it.hospital.id)
                        },
                        {
                            // The key is a distance when a location is known and a lowercase name
                            // when it is not; hospitals without coordinates get Float.MAX_VALUE
                            // and so sort last by distance.
                            if (currentLocation != null) {
                                distanceToUser(it.hospital, currentLocation, null)
                            } else {
                                it.hospital.name.lowercase()
                            }
                        },
                    ),
                )
                .distinctBy { it.hospital.id }
                .map { hospitalWorkspace ->
                    val distance = distanceToUser(
                        hospital = hospitalWorkspace.hospital,
                        userLocation = currentLocation,
                        userAddressLocation = null,
                    )
                    // Zero and Float.MAX_VALUE, which covers no location or no hospital
                    // coordinates, both give an empty distance label.
                    val formattedDistance =
                        if (distance > 0f && distance < Float.MAX_VALUE) {
                            UnitLocaleHelper.convertFromMetres(distance, true)
                        } else {
                            ""
                        }
                    // A row is locked only when the hospital is private and its id is not among
                    // the readable ids.
                    HospitalRowItem(
                        id = hospitalWorkspace.hospital.id,
                        name = hospitalWorkspace.hospital.name,
                        subtitle = if (hospitalWorkspace.hospital.isPrivate) {
                            UIText.StringResource(R.string.private_hospital)
                        } else {
                            UIText.StringResource(R.string.public_hospital)
                        },
                        distance = formattedDistance,
                        isLocked =
                        hospitalWorkspace.hospital.isPrivate &&
                            !hospitalsList.userStatuses.readableIds
                                .contains(hospitalWorkspace.hospital.id),
                        latLng = hospitalWorkspace.hospital.latLng?.let {
                            // The first value of the pair is used as latitude and the second as
                            // longitude.
                            LatLng(it.first, it.second)
                        },
                    )
                }

            // Emitting the rows triggers the combine in hospitals, which applies the current
            // search text.
            _hospitals.emit(hospitalRowItems)
        }
    }

    private fun hospitalSelected(hospital: Hospital) {
        // Ignores selections while a fetch or an earlier switch is still loading, which blocks
        // repeated submissions.
        if (state.isLoading) {
            return
        }
        // Null when no data is loaded; only an explicit false sends a private hospital to the
        // access request flow.
        val accessGranted = hospitalData?.userStatuses?.readableIds
            ?.contains(hospital.id)
        if (hospital.isPrivate && accessGranted == false) {
            // The hospital is cached before navigating to the access request route.
            useCases.cacheSelectedHospital(hospital)
            viewModelScope.launch {
                _uiEvent.emit(
                    UIEvent.Navigate(
                        HospitalRequestAccessRoute(
                            hospitalId = hospital.id,
                        ),
                    ),
                )
            }
            return
        }

        // Loading is set before the coroutine starts and is reset only on failure; success leaves
        // it set and emits OnHospitalChanged instead.
        state = state.copy(isLoading = true)

        viewModelScope.launch {
            val hospitalInFavourites =
                userRepository.favouriteWorkspaces().find { it.hospital.id == hospital.id }

            // A hospital not yet in the favourites is added with its organisation; one already
            // there is switched to directly.
            if (hospitalInFavourites?.hospital == null) {
                useCases.addFavourite(
                    userId = userRepository.loggedInUser()?.id.orZero(),
                    hospitalId = hospital.id,
                    organisationId = hospital.organisationId,
                ).onFailure {
                    state = state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error = it,
                            defaultTitle = UIText.StringResource(R.string.add_favourite_failed),
                            defaultMessage = UIText.DynamicString(
                                it.localizedMessage ?: "",
                            ),
                        ),
                    )
                }.onSuccess {
                    _navEvent.emit(HospitalSelectNavEvent.OnHospitalChanged)
                }
            } else {
                useCases.switchHospital(
                    userId = userRepository.loggedInUser()?.id.orZero(),
                    hospitalId = hospital.id,
                ).onFailure {
                    state = state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error = it,
                            defaultTitle = UIText.StringResource(R.string.add_favourite_failed),
                            defaultMessage = UIText.DynamicString(
                                it.localizedMessage ?: "",
                            ),
                        ),
                    )
                }.onSuccess {
                    _navEvent.emit(HospitalSelectNavEvent.OnHospitalChanged)
                }
            }
        }
    }

    /**
     * Returns a distance in metres from Location.distanceTo, preferring the address location over
     * the device location; Float.MAX_VALUE means no distance, because of missing hospital
     * coordinates or no user position.
     */
    internal fun distanceToUser(
        hospital: Hospital,
        userLocation: Location?,
        userAddressLocation: LatLng?,
    ): Float {
        // The return inside apply exits distanceToUser itself, because apply is inline.
        val hospitalLocation = Location(hospital.name).apply {
            val tempLatitude = hospital.latitude
            val tempLongitude = hospital.longitude
            if (tempLatitude == null || tempLongitude == null) {
                return Float.MAX_VALUE
            }
            latitude = tempLatitude
            longitude = tempLongitude
        }

        return when {
            userAddressLocation != null -> {
                // The address coordinates are wrapped in a Location so that distanceTo can be
                // used.
                val userLoc = Location("Post Code").apply {
                    latitude = userAddressLocation.latitude
                    longitude = userAddressLocation.longitude
                }
                userLoc.distanceTo(hospitalLocation)
            }

            userLocation != null -> {
                userLocation.distanceTo(hospitalLocation)
            }

            else -> {
                Float.MAX_VALUE
            }
        }
    }
}

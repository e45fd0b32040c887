/*
 * Drives the favourite-hospitals screen by holding Compose state for the user's favourite
 * workspaces, a search-filtered list of all hospitals, and a stream of one-off UI events. On
 * creation it starts collecting workspaces through WorkspacesCollector, which calls
 * updateFavouriteWorkspaces. It then fetches favourites followed by all hospitals. The fetched
 * HospitalData is kept so that a later first location fix can re-sort the rows by distance.
 * Selecting a hospital reports success, switches to a favourite workspace, adds a new favourite,
 * or navigates to an access route, and isLoading makes taps ignored while a switch or add is
 * running.
 */
package com.alvoria.hospital_switch_presentation.favourite

import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.data.search.DataSearcherFactory
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.LocationProvider
import com.alvoria.core_domain.domain.util.UnitLocaleHelper
import com.alvoria.hospital_switch_domain.model.HospitalData
import com.alvoria.hospital_switch_domain.use_case.HospitalSwitchUseCases
import com.alvoria.hospital_switch_presentation.HospitalRowData
import com.alvoria.hospital_switch_presentation.R
import com.alvoria.hospital_switch_presentation.hospital.HospitalRowItem
import com.alvoria.hospital_switch_presentation.navigation.HospitalAccessRequestedRoute
import com.alvoria.hospital_switch_presentation.navigation.HospitalRequestAccessRoute
import com.alvoria.user_domain.model.hospital.Hospital
import com.alvoria.user_domain.model.hospital.Workspace
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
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
class FavouriteHospitalsViewModel @Inject constructor(
    private val useCases: HospitalSwitchUseCases,
    private val userRepository: LoggedInUserRepository,
    val locationProvider: LocationProvider
) : ViewModel() {
    /**
     * Set only by the first OnLocationProvided event; later fixes are ignored, so distances stay
     * relative to that first location.
     */
    private var currentLocation: Location? = null
    /**
     * Last non-empty HospitalData passed to updateAllHospitals; reused to re-sort when a location
     * arrives and to look up hospitals and readable ids on selection.
     */
    private var hospitalData: HospitalData? = null

    /**
     * GPS availability is read once at construction and is not refreshed anywhere in this class.
     */
    private val stateHolder = mutableStateOf(
        FavouriteHospitalsState(
            isGpsEnabled = useCases.checkGeoLocationEnabled()
        )
    )
    val state: FavouriteHospitalsState by stateHolder

    /**
     * Created with no replay, so an event emitted while nothing collects is lost rather than
     * delivered later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    private val searcher = DataSearcherFactory().dataSearcher(true, false, false, false)

    /**
     * Favourite workspaces in the order built by updateFavouriteWorkspaces; hospitalSelected
     * checks this list before hospitalData.
     */
    private var workspaces: List<Workspace> = emptyList()

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    private val _hospitals = MutableStateFlow<List<HospitalRowItem>>(emptyList())
    /**
     * Re-filters whenever the search text or the hospital list changes, and keeps sharing for 5
     * seconds after the last subscriber leaves; the initial value is the empty list _hospitals
     * holds at construction.
     */
    val hospitals: StateFlow<List<HospitalRowItem>> = combine(_searchText, _hospitals) { text, hospitals ->
        if (text.isBlank()) hospitals else searcher.search(hospitals, text)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        _hospitals.value
    )

    init {
        setState(
            state.copy(
                title = R.string.switch_title,
                isLoading = false,
            )
        )
        // Both jobs run in viewModelScope; collection is launched first, so workspace rows may
        // already be set when the favourites call fails below.
        observeFavouriteHospitals()
        fetchHospitals()
    }

    private fun setState(state: FavouriteHospitalsState) {
        stateHolder.value = state
    }

    fun onEvent(event: FavouriteHospitalsEvent) {
        when (event) {
            is FavouriteHospitalsEvent.OnHospitalSelected -> hospitalSelected(event.hospitalId)
            is FavouriteHospitalsEvent.OnLocationProvided -> {
                // If hospitals were already fetched they are re-sorted at once; otherwise the
                // later updateAllHospitals call in fetchHospitals picks the location up.
                if (currentLocation == null) {
                    currentLocation = event.location
                    hospitalData?.let {
                        viewModelScope.launch {
                            updateAllHospitals(it)
                        }
                    }
                }
            }
            // With no location the list stays alphabetical and shows no distances.
            FavouriteHospitalsEvent.OnLocationDenied -> Unit
            FavouriteHospitalsEvent.OnBackPressed -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.NavigateUp)
            }
            FavouriteHospitalsEvent.OnDismissErrorAlert -> setState(state.copy(errorAlert = null))
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    private fun observeFavouriteHospitals() {
        viewModelScope.launch {
            useCases.workspaces().asFlow().collect(WorkspacesCollector(this@FavouriteHospitalsViewModel))
        }
    }

    private fun fetchHospitals() {
        viewModelScope.launch {
            useCases.favouriteHospitals(userRepository.loggedInUser()?.id.orZero())
                .onFailure { error ->
                    if (state.items.isEmpty() == true) {
                        setState(
                            state.copy(
                                errorAlert = AlertTextUtil.alertData(
                                    error = error,
                                    defaultTitle = UIText.StringResource(R.string.fetch_favourite_hospitals_failed),
                                    defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                                )
                            )
                        )
                    }
                }
            // Runs after the favourites call whatever its outcome; a failure here replaces any
            // alert set by that call.
            useCases.fetchAllHospitals(userRepository.loggedInUser()?.id.orZero())
                .onFailure { error ->
                    setState(
                        state.copy(
                            isLoading = false,
                            errorAlert = AlertTextUtil.alertData(
                                error = error,
                                defaultTitle = UIText.StringResource(R.string.failed_hospital_fetch),
                                defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                            )
                        )
                    )
                }
                .onSuccess { hospitals ->
                    updateAllHospitals(hospitals)
                }
            // Reached after both calls, so loading is cleared even when they fail.
            setIsLoading(false)
        }
    }

    private suspend fun updateAllHospitals(hospitals: HospitalData) {
        // An empty result returns early, leaving hospitalData and the shown list unchanged.
        if (hospitals.hospitals.isEmpty()) return

        hospitalData = hospitals

        // Nearest first once the user's location is known, otherwise alphabetical
        val hospitalsData = hospitals.hospitals
            .sortedWith(compareBy { hospital ->
                if (currentLocation != null) {
                    // Hospitals without coordinates get Float.MAX_VALUE here and sort last.
                    distanceToUser(
                        hospital = hospital.hospital,
                        location = currentLocation
                    )
                } else {
                    hospital.hospital.name.lowercase(Locale.ROOT)
                }
            })
            .distinctBy {
                // Applied after sorting, so for a repeated id the nearest or alphabetically first
                // entry is kept.
                it.hospital.id
            }
            .map { hospitalWorkspace ->
                val hospital = hospitalWorkspace.hospital

                HospitalRowItem(
                    id = hospitalWorkspace.hospital.id,
                    name = hospitalWorkspace.hospital.name.orEmpty(),
                    subtitle = if (hospitalWorkspace.hospital.isPrivate) UIText.StringResource(R.string.private_hospital) else UIText.StringResource(R.string.public_hospital),
                    distance = distanceToUser(
                        hospital = hospital,
                        location = currentLocation
                    ).takeIf {
                        // Drops zero and the Float.MAX_VALUE marker for missing coordinates or
                        // location; e.g. with no location yet every row gets an empty distance
                        // string.
                        it > 0f && it < Float.MAX_VALUE
                    }?.let {
                        UnitLocaleHelper.convertFromMetres(it, true)
                    }.orEmpty(),
                    isLocked = hospitalWorkspace.hospital.isPrivate && !hospitals.userStatuses.readableIds.contains(hospitalWorkspace.hospital.id),
                    latLng = hospitalWorkspace.hospital.latLng?.let {
                        LatLng(
                            it.first,
                            it.second
                        )
                    }
                )
            }

        // Replacing the value re-runs the search combine that feeds hospitals.
        _hospitals.emit(hospitalsData)
    }

    private fun hospitalSelected(hospitalId: Long) {
        // Taps are ignored while a switch or add-favourite call is in progress.
        if (state.isLoading) return

        // Already the current hospital, so success is reported without any network call.
        if (userRepository.currentHospital()?.id == hospitalId) {
            viewModelScope.launch {
                _uiEvent.emit(UIEvent.Success)
            }
            return
        }

        // A favourite workspace takes precedence over the same hospital in the full list.
        val favouriteWorkspace = workspaces.firstOrNull { it.hospital.id == hospitalId }

        if (favouriteWorkspace != null) {
            switchToFavouriteWorkspace(favouriteWorkspace)
            return
        }

        // An id found in neither list makes the tap do nothing.
        val hospital = hospitalData
            ?.hospitals
            ?.firstOrNull { it.hospital.id == hospitalId }
            ?.hospital ?: return

        switchToHospital(hospital)
    }

    private fun switchToFavouriteWorkspace(workspace: Workspace) {
        if (state.isLoading) return

        // With no logged-in user the tap is silently ignored.
        val userId = userRepository.loggedInUser()?.id ?: return

        // A private hospital with a pending invite, or any unreadable one, is cached and routed to
        // the access-requested screen instead of being switched to.
        if ((workspace.hospital.isPrivate && workspace.hospital.inviteRequested) || !workspace.hospital.readable) {
            useCases.cacheSelectedFavouriteHospital(workspace.hospital)
            viewModelScope.launch {
                _uiEvent.emit(UIEvent.Navigate(HospitalAccessRequestedRoute(workspace.hospital.id)))
            }
        } else {
            // Set before launching, so a second tap before the coroutine starts is already blocked
            // by the isLoading checks.
            setIsLoading(true)
            viewModelScope.launch {
                useCases.switchHospital(
                    userId = userId,
                    hospitalId = workspace.hospital.id,
                ).onFailure { error ->
                    setState(
                        state.copy(
                            isLoading = false,
                            errorAlert = AlertTextUtil.alertData(
                                error = error,
                                defaultTitle = UIText.StringResource(R.string.switch_hospital_failed),
                                defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                            )
                        )
                    )
                }.onSuccess {
                    // Loading is cleared before Success is emitted, so the state is consistent
                    // when the screen reacts.
                    setIsLoading(false)
                    _uiEvent.emit(UIEvent.Success)
                }
            }
        }
    }

    private fun switchToHospital(hospital: Hospital) {
        if (state.isLoading) return

        // A private hospital whose id is absent from readableIds needs an access request; the
        // selected hospital is cached before navigating.
        if (hospital.isPrivate && hospitalData?.userStatuses?.readableIds?.contains(hospital.id) == false) {
            useCases.cacheSelectedHospital(hospital)
            viewModelScope.launch {
                _uiEvent.emit(UIEvent.Navigate(HospitalRequestAccessRoute(hospital.id)))
            }
        } else {
            // Otherwise the hospital is added as a favourite, with loading blocking further taps
            // until the call returns.
            setState(state.copy(isLoading = true))
            viewModelScope.launch {
                useCases.addFavourite(
                    userId = userRepository.loggedInUser()?.id.orZero(),
                    hospitalId = hospital.id,
                    organisationId = hospital.organisationId
                ).onFailure { error ->
                    setState(
                        state.copy(
                            isLoading = false,
                            errorAlert = AlertTextUtil.alertData(
                                error = error,
                                defaultTitle = UIText.StringResource(R.string.add_favourite_failed),
                                defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                            )
                        )
                    )
                }.onSuccess {
                    setIsLoading(false)
                    _uiEvent.emit(UIEvent.Success)
                }
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        setState(state.copy(isLoading = isLoading))
    }

    /**
     * Returns metres from Location.distanceTo, or Float.MAX_VALUE when the hospital has no
     * latitude or longitude or no user location is known; a given address is measured from instead
     * of location.
     */
    private fun distanceToUser(
        hospital: Hospital,
        location: Location?,
        address: LatLng? = null
    ): Float {
        // The provider string only labels the Location object; no position is read from it.
        val hospitalLocation = Location(hospital.name)
        hospitalLocation.latitude = hospital.latitude ?: return Float.MAX_VALUE
        hospitalLocation.longitude = hospital.longitude ?: return Float.MAX_VALUE

        if (address != null) {
            val userLocation = Location("Post Code")
            userLocation.latitude = address.latitude
            userLocation.longitude = address.longitude

            return userLocation.distanceTo(hospitalLocation)
        }

        return location?.distanceTo(hospitalLocation) ?: Float.MAX_VALUE
    }

    // Workspaces with a requested invite come first, each group sorted by name
    internal fun updateFavouriteWorkspaces(workspaces: List<Workspace>) {
        // Called for each emission from WorkspacesCollector, replacing both the list and the rows;
        // e.g. [B invited, A, C invited] becomes [B, C, A].
        this.workspaces = workspaces
            .filter { it.hospital.inviteRequested }
            .sortedBy { it.hospital.name.lowercase(Locale.ROOT) }
            .plus(
                workspaces
                    .filterNot { it.hospital.inviteRequested }
                    .sortedBy { it.hospital.name.lowercase(Locale.ROOT) }
            )

        setState(
            state.copy(
                items = this@FavouriteHospitalsViewModel.workspaces.map { workspace ->
                    HospitalRowData(
                        id = workspace.hospital.id,
                        name = workspace.hospital.name.orEmpty(),
                        subtitle = UIText.DynamicString(workspace.organisation?.name.orEmpty()),
                        isLocked = workspace.hospital.inviteRequested && workspace.hospital.isPrivate
                    )
                }
            )
        )
    }
}

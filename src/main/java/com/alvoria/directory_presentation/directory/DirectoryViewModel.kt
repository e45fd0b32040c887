/*
 * Backs the hospital directory screen: it holds the Compose state, searches the cached phone
 * numbers and turns taps on a number's action sheet into DirectoryUseCases calls. On a hospital
 * change, hospitalChanged resets the list, restarts the cache collectors in observeNumbers and
 * starts a network fetch in fetchNumbers. The collectors feed _numbers through updateNumbers, and
 * _numbers is combined with the search text to give numbers. hasFetchedNumbers joins the two
 * paths, so an empty cache counts as loading until a fetch succeeds and as an empty directory
 * after that. Screen actions arrive through onEvent; results leave as changes to state or as
 * one-off events on uiEvent and directoryEvent.
 */
package com.alvoria.directory_presentation.directory

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.data.search.DataSearcherFactory
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.navigation.UIText.StringResource
import com.alvoria.core_domain.domain.search.DataSearcher
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.core_ui.theme.AlvoriaColors
import com.alvoria.directory_domain.use_case.number.DirectoryUseCases
import com.alvoria.directory_presentation.R
import com.alvoria.directory_presentation.navigation.CreateNumberRoute
import com.alvoria.directory_presentation.navigation.EditNumberRoute
import com.alvoria.directory_presentation.navigation.SelectHospitalDirectoryRoute
import com.alvoria.directory_presentation.util.DirectoryOptionUtil
import com.alvoria.number_domain.model.FavouriteNumber
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.util.ExternalCallUtil
import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_presentation.QuickSwitchViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt supplies both constructor arguments. The user repository also goes to QuickSwitchViewModel,
 * whose hospitalChanged hook this class overrides.
 */
@HiltViewModel
class DirectoryViewModel
    @Inject
    constructor(
        private val useCases: DirectoryUseCases,
        userRepository: LoggedInUserRepository,
    ) : QuickSwitchViewModel(userRepository) {
        // Single snapshot read by the UI. Each change replaces it with a copy, so Compose sees a
        // new value and recomposes, and only this class can assign it.
        var state by mutableStateOf(DirectoryState())
            private set

        // Set to true only for a refresh the user pulled; fetchNumbers sets it back to false once
        // the favourites update has returned.
        private val _isRefreshing = MutableStateFlow(false)
        val isRefreshing =
            _isRefreshing.asStateFlow()

        // Set by numberSelected before the action sheet opens. OnNumberOptionSelected acts on it
        // and does nothing while it is null.
        var selectedNumber: HospitalNumber? = null
        // Cached favourites of the current hospital, used only to build the action sheet options;
        // the second collector in observeNumbers replaces it.
        private var favouriteNumbers: List<FavouriteNumber> = emptyList()

        // Navigation, call and snackbar events. A MutableSharedFlow created with no replay drops
        // an emission when nothing is collecting.
        private val _uiEvent = MutableSharedFlow<UIEvent>()
        val uiEvent = _uiEvent.asSharedFlow()

        // The only event sent here is OnHospitalChanged, from hospitalChanged.
        private val _directoryEvent = MutableSharedFlow<DirectoryUiEvent>()
        val directoryEvent = _directoryEvent.asSharedFlow()

        // False until a network fetch for the current hospital succeeds, and reset on every
        // hospital change. updateNumbers uses it to tell a cache that has not loaded yet from a
        // directory that really is empty.
        private var hasFetchedNumbers = false
        // Makes the redirect to hospital selection happen at most once per view model, even if the
        // screen resumes again with no hospital chosen.
        private var hasShowSplashScreen = false
        // Parent job of the two cache collectors for the current hospital; cancelling it stops
        // both.
        private var observeNumbersJob: Job? = null

        // Raw text from the search field, fed only by onSearchTextChange.
        private val _searchText = MutableStateFlow("")
        val searchText = _searchText.asStateFlow()

        // Full list for the current hospital, sorted by name, before the search filter.
        private val _numbers = MutableStateFlow<List<HospitalNumber>>(emptyList())
        // Built once and reused for every search; the four flags are passed to the factory as they
        // stand.
        private val searcher: DataSearcher = DataSearcherFactory().dataSearcher(true, true, true, true)

        // Numbers filtered by the current search text; a blank search shows every number
        val numbers = combine(_searchText, _numbers) { text, numbers ->
            if (text.isBlank()) {
                // Whitespace-only text such as "  " counts as blank, so the whole list passes
                // through unchanged.
                numbers
            } else {
                // Otherwise the list shown is whatever searcher.search returns for the text.
                // stateIn keeps the combination running for 5 seconds after the last collector
                // leaves, so a short configuration change does not restart it. initialValue is
                // read when this property is initialised, before the init block runs, so it is the
                // empty list.
                searcher.search(numbers, text)
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = _numbers.value,
        )

        // Loads the logged-in user's hospital right away. With no logged-in user nothing loads
        // until hospitalChanged is called.
        init {
            userRepository.loggedInUser()?.let(::hospitalChanged)
        }

        // Clears everything tied to the previous hospital before loading the new one. Resetting
        // hasFetchedNumbers and _numbers first makes the new hospital's first cache emission count
        // as a fresh load, not as an empty directory.
        override fun hospitalChanged(user: User) {
            hasFetchedNumbers = false
            _numbers.update { emptyList() }
            // canAdd needs the directory enabled and the hospital either editable or public:
            // enabled, not editable and public gives true, and a disabled directory gives false
            // whatever the other two are. isDirectoryDisabled is true only once a hospital has
            // been selected.
            state =
                state.copy(
                    isLoading = true,
                    hospitalName = user.workspace.hospital.name,
                    canAdd =
                        user.workspace.hospital.directoryEnabled &&
                            (
                                user.workspace.hospital
                                    .editable || user.workspace.hospital.isPublic
                            ),
                    hasUserSelectedHospital = user.hasSelectedHospital,
                    isDirectoryDisabled = user.hasSelectedHospital && !user.workspace.hospital.directoryEnabled,
                    showDirectorySwitchTooltip = useCases.showDirectorySwitchTooltip(),
                )
            // The collectors start before the fetch, so cached numbers can show while the network
            // call runs. When the directory is disabled, observeNumbers is not called and the
            // previous collectors are not cancelled here; their emissions are dropped by the
            // hospital id check in observeNumbers.
            if (user.workspace.hospital.directoryEnabled) {
                observeNumbers(user.workspace.hospital.id)
                fetchNumbers(user, userInitiated = false)
            } else {
                setIsLoading(false)
            }
            // Runs on every hospital change, including the first load from init.
            useCases.trackScreenViewed(user.workspace.hospital)
            // emit suspends, so it needs a coroutine.
            viewModelScope.launch {
                _directoryEvent.emit(DirectoryUiEvent.OnHospitalChanged)
            }
        }

        // Single entry point for screen actions. Each branch either changes state, calls a use
        // case or emits a one-off event.
        fun onEvent(event: DirectoryEvent) {
            when (event) {
                is DirectoryEvent.OnNumberOptionSelected -> {
                    // Inside run the selected number is this. The return leaves onEvent entirely
                    // when there is no current hospital.
                    selectedNumber?.run {
                        val hospital = userRepository.currentHospital() ?: return
                        // A tag that maps to no option gives null and is ignored.
                        HospitalNumberOption.option(event.optionTag)?.let {
                            optionSelected(it, this, hospital)
                        }
                    }
                }

                is DirectoryEvent.OnBackPressed -> {
                    viewModelScope.launch {
                        _uiEvent.emit(UIEvent.NavigateUp)
                    }
                }

                is DirectoryEvent.OnAddNumberPressed -> {
                    viewModelScope.launch {
                        _uiEvent.emit(UIEvent.Navigate(CreateNumberRoute))
                    }
                }

                is DirectoryEvent.OnDismissErrorAlert -> {
                    // Clears both dialogs. The cancel and yes buttons of the delete prompt send
                    // this same event to close it.
                    state = state.copy(errorAlert = null, deleteNumberPrompt = null)
                }

                is DirectoryEvent.OnRefresh -> {
                    // Fetches only when a user is logged in; userInitiated turns on the refresh
                    // indicator.
                    userRepository.loggedInUser()?.run {
                        fetchNumbers(this, userInitiated = true)
                    }
                }

                is DirectoryEvent.OnHospitalSwitchTooltipClosed -> {
                    useCases.saveUserShownDirectorySwitchTooltip()
                    state = state.copy(showDirectorySwitchTooltip = false)
                }

                is DirectoryEvent.OnScreenResumed -> {
                    // On the first resume where the user has not picked a hospital, the screen
                    // goes to hospital selection and stops there. A null user takes neither
                    // branch, because both checks compare against a Boolean.
                    if (!hasShowSplashScreen) {
                        // Comparing with false keeps a null user from being redirected.
                        if (userRepository.loggedInUser()?.hasSelectedHospital == false) {
                            hasShowSplashScreen = true
                            viewModelScope.launch {
                                _uiEvent.emit(UIEvent.Navigate(SelectHospitalDirectoryRoute))
                            }
                            return
                        }
                    }
                    // The notification pre-permission splash is never stacked while one is already
                    // showing, and it appears only when the use case allows it for this activity.
                    if (userRepository.loggedInUser()?.hasSelectedHospital == true) {
                        if (state.showNotificationPermissionSplash) return
                        val canShow = useCases.showNotificationPrePermissionPrompt(event.activity)
                        if (!canShow) return
                        // Shown and tracked together, so each view is recorded once.
                        state = state.copy(showNotificationPermissionSplash = true)
                        useCases.trackNotificationPrePermissionPromptViewed()
                    }
                }

                is DirectoryEvent.OnNotificationPrePermissionPromptOptionSelected -> {
                    // The response is always tracked; the system alert is recorded as viewed only
                    // after a positive answer.
                    useCases.trackNotificationPrePermissionPromptResponse(event.enable)
                    if (event.enable) {
                        useCases.trackNotificationSystemAlertViewed()
                    }
                    // The splash closes whatever the answer was.
                    state = state.copy(showNotificationPermissionSplash = false)
                }

                is DirectoryEvent.OnNotificationSystemAlertResponse -> {
                    useCases.trackNotificationSystemAlertResponse(event.enabled)
                }
            }
        }

        // Updating this flow re-runs the combine behind numbers.
        fun onSearchTextChange(text: String) {
            _searchText.value = text
        }

        // Selecting a number only stores it for the action sheet, except that bleep numbers go
        // straight into recent items. Other types reach recent items only through the CALL option.
        // With no current hospital, orZero gives id 0.
        fun numberSelected(number: HospitalNumber) {
            selectedNumber = number
            if (number.numberType == HospitalNumberType.BLEEP) {
                useCases.saveToRecentItems(
                    number.id,
                    userRepository.currentHospital()?.id.orZero(),
                )
            }
        }

        // This when has no else, so a new HospitalNumberType value must be given a colour here
        // before the code compiles.
        fun color(
            type: HospitalNumberType,
            colors: AlvoriaColors,
        ): Color =
            when (type) {
                HospitalNumberType.BLEEP -> colors.bleepColor
                HospitalNumberType.EXTENSION -> colors.extensionColor
                HospitalNumberType.MOBILE -> colors.phoneNumberColor
                HospitalNumberType.UNKNOWN -> colors.primaryTextColor
            }

        // Returns an empty list when there is no current workspace. Each option's tag carries its
        // value, which OnNumberOptionSelected turns back into a HospitalNumberOption.
        fun numberOptions(number: HospitalNumber): List<ActionSheetOption> {
            val workspace = userRepository.currentWorkspace() ?: return emptyList()
            return DirectoryOptionUtil.numberOptions(
                number = number,
                workspace = workspace,
                favouriteNumbers = favouriteNumbers,
            ).map {
                ActionSheetOption(
                    text = StringResource(it.title),
                    type = it.actionSheetType,
                    tag = it.value,
                )
            }
        }

        // Starts the cache collectors for one hospital. Both write only while that hospital is
        // still the current one.
        private fun observeNumbers(hospitalId: Long) {
            // Stops the previous hospital's collectors before new ones are started.
            observeNumbersJob?.cancel()
            // The SupervisorJob is a child of the view model's job, so clearing the view model
            // still stops it, while a failure in one collector does not cancel the other.
            val parent = SupervisorJob(viewModelScope.coroutineContext[Job])
            observeNumbersJob = parent
            viewModelScope.launch(parent) {
                // The collectors of the previous hospital are cancelled before these start; every
                // emission is still checked against the current hospital before it is used.
                useCases.cachedNumbers(hospitalId).asFlow().collect { numbers ->
                    userRepository.currentHospital()?.run {
                        // Ignore updates for a hospital that is no longer selected
                        if (hospitalId == id) {
                            // Sorted by lowercased name, so "bravo", "Alpha", "charlie" becomes
                            // Alpha, bravo, charlie.
                            updateNumbers(numbers.sortedBy { it.name.lowercase() })
                        }
                    }
                }
            }
            // Same hospital check as above, applied to the favourites list.
            viewModelScope.launch(parent) {
                useCases.cachedFavourites(hospitalId).asFlow().collect { numbers ->
                    userRepository.currentHospital()?.run {
                        if (hospitalId == id) {
                            // Only the action sheet reads this, so a change here shows up the next
                            // time the sheet opens.
                            favouriteNumbers = numbers
                        }
                    }
                }
            }
        }

        // Refreshes numbers from the network. New data reaches the UI through the cache
        // collectors; this call only settles loading, empty and error state.
        private fun fetchNumbers(user: User, userInitiated: Boolean) {
            viewModelScope.launch {
                // A fetch that is not user-initiated never sets the indicator, but still clears it
                // at the end.
                if (userInitiated) _isRefreshing.emit(true)
                // updateNumbers returns a Result. On failure the cached list stays as it is.
                useCases.updateNumbers(user.hospitalId).run {
                    exceptionOrNull()?.let {
                        // Loading ends on failure even for a hospital that has since been
                        // replaced.
                        setIsLoading(false)
                        // Only alert when there are no cached numbers to show
                        if (_numbers.value.isEmpty()) {
                            state =
                                state.copy(
                                    errorAlert = it.let { exception ->
                                        AlertTextUtil.alertData(
                                            error = exception,
                                            defaultTitle =
                                                StringResource(
                                                    R.string.fetch_numbers_failed,
                                                ),
                                            defaultMessage = null,
                                        )
                                    },
                                )
                        }
                    } ?: getOrThrow().run {
                        // A reply for a hospital the user has since switched away from leaves the state alone.
                        if (user.hospitalId != userRepository.loggedInUser()?.hospitalId) return@run
                        // Marks the fetch done only for the hospital that is still current.
                        hasFetchedNumbers = true
                        // The emptiness of the returned list decides whether the empty directory
                        // message shows.
                        state = state.copy(isLoading = false, isDirectoryEmpty = isEmpty())
                    }
                }
                // Favourites update after numbers whether that call failed or succeeded, using the
                // same user snapshot; return@run above leaves only the inner block.
                useCases.updateFavourites(user.hospitalId, user.id)
                // Cleared only once the favourites update has returned.
                _isRefreshing.emit(false)
            }
        }

        // Called by the cache collector on each emission for the current hospital.
        private fun updateNumbers(numbers: List<HospitalNumber>) {
            // Loading stays on only while nothing has been fetched, the cache is empty and loading
            // was already on. For example, [] before the fetch returns gives isLoading true and
            // isDirectoryEmpty false; the same [] after a successful fetch gives isLoading false
            // and isDirectoryEmpty true.
            val isLoading = hasFetchedNumbers.not() && numbers.isEmpty() && state.isLoading
            // update replaces the whole list, so the combined flow emits again with it.
            _numbers.update { numbers }
            state =
                state.copy(
                    isLoading = isLoading,
                    isDirectoryEmpty = hasFetchedNumbers && numbers.isEmpty(),
                )
        }

        // Options that call the server set loading before launching and clear it after the result.
        // A failure shows an alert whose title matches the option; a success shows a snackbar or
        // sends a success event.
        private fun optionSelected(
            option: HospitalNumberOption,
            number: HospitalNumber,
            hospital: FavouriteHospital,
        ) {
            // Options with no branch of their own fall to the empty else and do nothing.
            when (option) {
                // Saves the number to recent items and tracks the call before emitting the call
                // event.
                HospitalNumberOption.CALL -> {
                    viewModelScope.launch {
                        useCases.saveToRecentItems(
                            number.id,
                            userRepository.currentHospital()?.id.orZero(),
                        )
                        useCases.trackExtensionCalled()
                        // The event is built with the hospital's prefix, empty when that is null,
                        // and its drop-first-digit setting.
                        val externalCallEvent =
                            ExternalCallUtil.event(
                                number = number,
                                prefix = hospital.prefix.orEmpty(),
                                dropFirstDigit = hospital.dropPrefix,
                            )
                        _uiEvent.emit(externalCallEvent)
                    }
                }
                // Editing opens a separate screen and passes it the whole number.
                HospitalNumberOption.EDIT -> {
                    viewModelScope.launch {
                        _uiEvent.emit(
                            UIEvent.Navigate(
                                EditNumberRoute(number),
                            ),
                        )
                    }
                }

                // Sends the number's id, name, extension and type, together with the hospital id,
                // to the exclude use case.
                HospitalNumberOption.DELETE_AND_EXCLUDE -> {
                    setIsLoading(true)
                    viewModelScope.launch {
                        useCases
                            .exclude(
                                id = number.id,
                                hospitalId = hospital.id,
                                name = number.name,
                                value = number.extension,
                                type = number.numberType,
                            ).run {
                                exceptionOrNull()?.let {
                                    state =
                                        state.copy(
                                            errorAlert = it.let { exception ->
                                                AlertTextUtil.alertData(
                                                    error = exception,
                                                    defaultTitle =
                                                        StringResource(
                                                            R.string.delete_exclude_failed,
                                                        ),
                                                    defaultMessage = null,
                                                )
                                            },
                                        )
                                } ?: _uiEvent.emit(UIEvent.ShowSnackbar(StringResource(R.string.success)))
                            }
                        // Runs after either outcome, so the spinner never outlives the request.
                        setIsLoading(false)
                    }
                }

                // The alert title on failure and the snackbar on success are specific to locking.
                HospitalNumberOption.LOCK -> {
                    setIsLoading(true)
                    viewModelScope.launch {
                        useCases.lock(hospital.id, number.id).let {
                            it.exceptionOrNull()?.let {
                                state =
                                    state.copy(
                                        errorAlert = it.let { exception ->
                                            AlertTextUtil.alertData(
                                                error = exception,
                                                defaultTitle =
                                                    StringResource(
                                                        R.string.lock_number_failed,
                                                    ),
                                                defaultMessage = null,
                                            )
                                        },
                                    )
                            } ?: _uiEvent.emit(
                                UIEvent.ShowSnackbar(
                                    StringResource(
                                        R.string.number_locked,
                                    ),
                                ),
                            )
                        }
                        // Runs after either outcome.
                        setIsLoading(false)
                    }
                }

                // Mirrors LOCK, with unlock-specific alert and snackbar texts.
                HospitalNumberOption.UNLOCK -> {
                    setIsLoading(true)
                    viewModelScope.launch {
                        useCases.unlock(hospital.id, number.id).let {
                            it.exceptionOrNull()?.let {
                                state =
                                    state.copy(
                                        errorAlert = it.let { exception ->
                                            AlertTextUtil.alertData(
                                                error = exception,
                                                defaultTitle =
                                                    StringResource(
                                                        R.string.unlock_number_failed,
                                                    ),
                                                defaultMessage = null,
                                            )
                                        },
                                    )
                            } ?: _uiEvent.emit(
                                UIEvent.ShowSnackbar(
                                    StringResource(
                                        R.string.number_unlocked,
                                    ),
                                ),
                            )
                        }
                        // Runs after either outcome.
                        setIsLoading(false)
                    }
                }

                // Makes no server call here; it only raises the confirmation prompt.
                HospitalNumberOption.DELETE -> {
                    deleteNumberSelected(
                        number,
                        hospital.id,
                    )
                }

                // A failure shows the favourite_failed alert; a success shows a generic success
                // snackbar.
                HospitalNumberOption.FAVOURITE -> {
                    setIsLoading(true)
                    viewModelScope.launch {
                        useCases
                            .favourite(number.id, hospital.id)
                            .run {
                                exceptionOrNull()?.let {
                                    state =
                                        state.copy(
                                            errorAlert = it.let { exception ->
                                                AlertTextUtil.alertData(
                                                    error = exception,
                                                    defaultTitle =
                                                        StringResource(
                                                            R.string.favourite_failed,
                                                        ),
                                                    defaultMessage = null,
                                                )
                                            },
                                        )
                                } ?: _uiEvent.emit(UIEvent.ShowSnackbar(StringResource(R.string.success)))
                            }
                        // Runs after either outcome.
                        setIsLoading(false)
                    }
                }

                // Unlike the other options, success is reported with UIEvent.Success instead of a
                // snackbar.
                HospitalNumberOption.UNFAVOURITE -> {
                    setIsLoading(true)
                    viewModelScope.launch {
                        useCases
                            .unfavourite(number.id, hospital.id)
                            .run {
                                exceptionOrNull()?.let {
                                    state =
                                        state.copy(
                                            errorAlert = it.let { exception ->
                                                AlertTextUtil.alertData(
                                                    error = exception,
                                                    defaultTitle =
                                                        StringResource(
                                                            R.string.unfavourite_failed,
                                                        ),
                                                    defaultMessage = null,
                                                )
                                            },
                                        )
                                } ?: _uiEvent.emit(UIEvent.Success)
                            }
                        // Runs after either outcome.
                        setIsLoading(false)
                    }
                }

                else -> {}
            }
        }

        // Changes only isLoading and keeps every other field of state.
        private fun setIsLoading(isLoading: Boolean) {
            state = state.copy(isLoading = isLoading)
        }

        // Asks the user to confirm before the number is deleted
        private fun deleteNumberSelected(
            number: HospitalNumber,
            hospitalId: Long,
        ) {
            // The prompt stays in state until it is dismissed. Both actions are closures that call
            // back into this view model with the number and hospital captured here.
            state =
                state.copy(
                    deleteNumberPrompt =
                        PromptData(
                            title = StringResource(R.string.please_confirm),
                            message = StringResource(R.string.delete_number_alert_message),
                            actions =
                                listOf(
                                    PromptAction(
                                        title = StringResource(R.string.cancel),
                                        action = {
                                            onEvent(DirectoryEvent.OnDismissErrorAlert)
                                        },
                                        type = PromptActionType.STANDARD,
                                    ),
                                    PromptAction(
                                        title = StringResource(R.string.yes),
                                        action = {
                                            onEvent(DirectoryEvent.OnDismissErrorAlert)
                                            state = state.copy(isLoading = true, deleteNumberPrompt = null)
                                            viewModelScope.launch {
                                                // Unlike the other failure alerts, this one passes
                                                // the exception's localized message as the default
                                                // message, or empty text when there is none.
                                                useCases
                                                    .deleteNumber(
                                                        hospitalId,
                                                        number.id,
                                                        number.numberType,
                                                    ).run {
                                                        exceptionOrNull()?.let {
                                                            state =
                                                                state.copy(
                                                                    errorAlert = it.let { exception ->
                                                                        AlertTextUtil.alertData(
                                                                            error = exception,
                                                                            defaultTitle =
                                                                                StringResource(
                                                                                    R.string.delete_number_failed,
                                                                                ),
                                                                            defaultMessage = UIText.DynamicString(it.localizedMessage.orEmpty()),
                                                                        )
                                                                    },
                                                                )
                                                        } ?: _uiEvent.emit(
                                                            UIEvent.ShowSnackbar(
                                                                StringResource(R.string.success),
                                                            ),
                                                        )
                                                        // Clears the loading set by the yes action, after
                                                        // success or failure.
                                                        setIsLoading(false)
                                                    }
                                            }
                                        },
                                        type = PromptActionType.STANDARD,
                                    ),
                                ),
                        ),
                )
        }
    }

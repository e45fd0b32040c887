/*
 * Drives the GP details screen. It seeds Compose-observed state from the injected contact, loads
 * the practice's messaging availability in the background, and turns user events into one-shot UI
 * events such as dialing, opening a URL or navigating. Events enter through onEvent, which routes
 * them to the calling, messaging, map and website helpers. Results leave through state and the
 * uiEvent flow. Call handling and the message prompt share timeCallStarted: callNumber stamps it
 * just before emitting the dial event, and a later OnScreenResumed reads and clears it.
 */
package com.alvoria.contact_gp_presentation.gp_details

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.contact_gp_domain.model.GPContactAvailability
import com.alvoria.contact_gp_domain.model.GPContactAvailabilityType
import com.alvoria.contact_gp_domain.use_case.GPDetailsUseCases
import com.alvoria.contact_gp_presentation.R
import com.alvoria.contact_gp_presentation.di.ContactGpViewModelFactoryProvider
import com.alvoria.contact_gp_presentation.navigation.PracticeUnavailableRoute
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.R as coreR
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import java.util.Date
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class GPDetailsViewModel @AssistedInject constructor(
    private val useCases: GPDetailsUseCases,
    private val userRepository: UserRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    @Assisted private val contact: GPContact,
    @Assisted private val fromSearch: Boolean,
) : ViewModel() {
    /**
     * Epoch milliseconds when the last dial event was emitted. Null means no call is awaiting the
     * resume check, and checkForMessageGpPrompt clears it after each check.
     */
    private var timeCallStarted: Long? = null
    /**
     * Remembers whether the numbers offered in numberSelections came from the public number, so
     * the later OnNumberSelected call is tracked with the same flag callGp computed.
     */
    private var wasPublicNumberSelected: Boolean = false
    /**
     * Compose snapshot state, so composables reading state recompose on every setState. Every
     * update copies the current value, so each write replaces the whole state object.
     */
    private val stateDelegate = mutableStateOf(GPDetailsState())
    val state: GPDetailsState get() = stateDelegate.value
    /**
     * Last fetched availability, filled asynchronously by reloadPracticeAvailability. It stays
     * null until that load finishes, and when the user has no active workspace.
     */
    private var practiceAvailability: GPContactAvailability? = null
    /**
     * Created without replay or extra buffer, so emit suspends until current collectors take the
     * event, and an event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<GPDetailsUiEvent>()
    val uiEvent: SharedFlow<GPDetailsUiEvent> = _uiEvent.asSharedFlow()

    init {
        // Seeds the state synchronously from the contact, so the first frame already has the
        // title, numbers and address, while availability arrives later. canMessage is decided from
        // the current hospital's id, passed through orZero when there is no hospital.
        state.copy(
            title = contact.name,
            privateNumber = contact.privateNumber,
            publicNumber = contact.publicNumber,
            odsCode = contact.odsCode,
            website = contact.website,
            address = useCases.formatAddress(contact.address),
            canMessage = useCases.canHospitalAccessMessageGp(loggedInUserRepository.currentHospital()?.id.orZero()),
        ).also { setState(it) }

        // Fires once per model instance, and the screen-view tracking below runs without waiting
        // for it.
        reloadPracticeAvailability()
        useCases.trackGpDetailsScreenViewed(odsCode = contact.odsCode)
    }

    private fun setState(state: GPDetailsState) {
        stateDelegate.value = state
    }

    /**
     * Single entry point for screen events. Each branch either updates state directly or delegates
     * to a helper that emits a UI event.
     */
    fun onEvent(event: GPDetailsEvent) {
        when (event) {
            is GPDetailsEvent.OnScreenResumed ->
                viewModelScope.launch {
                    // Launched because the prompt check is a suspend function. It runs on every
                    // resume but only acts when a call was stamped.
                    checkForMessageGpPrompt()
                }
            is GPDetailsEvent.OnBackPressed -> viewModelScope.launch { _uiEvent.emit(GPDetailsUiEvent.NavigateUp) }
            is GPDetailsEvent.OnCallSelected -> callGp(type = event.type)
            is GPDetailsEvent.OnMessageSelected -> messageGp()
            is GPDetailsEvent.OnNumberSelected -> {
                // The picker list is cleared first so it closes whether or not a number is dialed,
                // and a blank number only closes it.
                state.copy(numberSelections = emptyList()).also {
                    setState(it)
                }
                if (event.number.isNotBlank()) {
                    // Uses the flag saved by callGp when the list was built, since the event
                    // carries only the number.
                    callNumber(number = event.number, isPublicNumber = wasPublicNumberSelected)
                }
            }
            is GPDetailsEvent.OnAddressSelected -> openAddress()
            is GPDetailsEvent.OnWebsiteSelected -> openWebsite()
            is GPDetailsEvent.OnDismissAlert -> state.copy(messageGpPrompt = null).also { setState(it) }
        }
    }

    /**
     * Sets the loading flag synchronously, then resolves the availability type. With an active
     * workspace it prefers the cached type and otherwise fetches one; without a workspace it falls
     * back to the cached type or UNKNOWN. Only DISABLED routes to the unavailable screen, while
     * ACTIVE and UNKNOWN both continue to messaging. For example, a tap before the initial load
     * has finished, from a user with a workspace, triggers a fresh practiceInformation call. It is
     * also reached from the message action of the call prompt.
     */
    fun messageGp() {
        setIsLoading(true)
        viewModelScope.launch {
            val availabilityType =
                userRepository.loggedInUser()?.activeWorkspace?.id?.let { workspaceId ->
                    practiceAvailability?.type
                        ?: useCases.practiceInformation(contact.odsCode, workspaceId, PRACTICE_ACTIVITY_DAYS).type
                } ?: (
                    practiceAvailability?.type
                        ?: GPContactAvailabilityType.UNKNOWN
                    )
            // Cleared before emitting, so loading ends even if emit suspends waiting for a
            // collector.
            setIsLoading(false)
            if (availabilityType == GPContactAvailabilityType.DISABLED) {
                _uiEvent.emit(GPDetailsUiEvent.Navigate(PracticeUnavailableRoute))
            } else {
                _uiEvent.emit(GPDetailsUiEvent.OnMessageGp)
            }
        }
    }

    /**
     * Does nothing without a logged-in user with an active workspace, leaving the availability
     * fields at their defaults and the cache null.
     */
    private fun reloadPracticeAvailability() {
        userRepository.loggedInUser()?.activeWorkspace?.id?.let { workspaceId ->
            viewModelScope.launch {
                val availability =
                    useCases.practiceInformation(
                        odsCode = contact.odsCode,
                        organisationId = workspaceId,
                        cutOffDays = PRACTICE_ACTIVITY_DAYS,
                    )
                // Cached before the state update, so a later messageGp can reuse the type without
                // another fetch.
                practiceAvailability = availability
                // Each availability type maps to its own container colour. ACTIVE and DISABLED
                // share a text colour and differ only in container colour. Each when is an
                // exhaustive expression over the enum, so adding a type forces a choice here.
                setState(
                    state.copy(
                        availability = availability.displayText,
                        availabilityContainerColor =
                            when (availability.type) {
                                GPContactAvailabilityType.UNKNOWN -> {
                                    Color(0xFF979797)
                                }
                                GPContactAvailabilityType.ACTIVE -> {
                                    Color(0xFFCBE7E7)
                                }
                                GPContactAvailabilityType.DISABLED -> {
                                    Color(0xFFFCD1CF)
                                }
                            },
                        availabilityTextColor =
                            when (availability.type) {
                                GPContactAvailabilityType.UNKNOWN -> {
                                    Color.Black
                                }
                                GPContactAvailabilityType.ACTIVE -> {
                                    Color(0xFF191C4D)
                                }
                                GPContactAvailabilityType.DISABLED -> {
                                    Color(0xFF191C4D)
                                }
                            },
                    ),
                )
            }
        }
    }

    /**
     * Picks the numbers to offer from the contact. PRIVATE and PUBLIC read their own field, and
     * BOTH tries the private field first, then falls back to the public one and marks the result
     * public. More than one number opens the picker through numberSelections, exactly one is
     * dialed at once, and none does nothing. For example, BOTH with a private field yielding no
     * numbers and a public field yielding two sets wasPublicNumberSelected to true and shows both.
     */
    private fun callGp(type: CallType) {
        var gpNumbers: List<String>
        var isPublicNumber = type == CallType.PUBLIC
        when (type) {
            CallType.PRIVATE -> {
                gpNumbers = useCases.extractPhoneNumbers(input = contact.privateNumber)
            }
            CallType.PUBLIC -> {
                gpNumbers = useCases.extractPhoneNumbers(input = contact.publicNumber)
            }
            CallType.BOTH -> {
                gpNumbers = useCases.extractPhoneNumbers(input = contact.privateNumber)
                if (gpNumbers.isEmpty()) {
                    gpNumbers = useCases.extractPhoneNumbers(input = contact.publicNumber)
                    isPublicNumber = true
                }
            }
        }
        if (gpNumbers.size > 1) {
            // Saved only on the picker path, because the direct call below passes the flag
            // straight to callNumber.
            wasPublicNumberSelected = isPublicNumber
            setState(state.copy(numberSelections = gpNumbers))
        } else if (gpNumbers.isNotEmpty()) {
            callNumber(gpNumbers.first(), isPublicNumber)
        }
    }

    /**
     * Tracks the selection immediately, then in a coroutine adds the contact to recents, stamps
     * the time and emits the dial event with a tel: prefix, so 01234 becomes tel:01234. The stamp
     * is set before the emit so it already exists when the screen resumes after the dialer.
     */
    private fun callNumber(
        number: String,
        isPublicNumber: Boolean,
    ) {
        useCases.trackGpPhoneNumberSelected(
            isPublicNumber = isPublicNumber,
            odsCode = contact.odsCode,
        )
        viewModelScope.launch {
            useCases.addContactToRecents(
                contact = contact,
                hospitalId = loggedInUserRepository.currentHospital()?.id.orZero(),
            )
            timeCallStarted = Date().time
            _uiEvent.emit(GPDetailsUiEvent.Call("tel:$number"))
        }
    }

    /**
     * Builds a directions link to the contact's coordinates. The empty path segment gives the path
     * maps/dir/ a trailing slash, and latitude 51.5 with longitude -0.1 yields the query
     * api=1&destination=51.5%2C-0.1, with the comma percent-encoded.
     */
    private fun openAddress() {
        val addressUri =
            Uri.Builder()
                .scheme("https")
                .authority("www.google.com")
                .appendPath("maps")
                .appendPath("dir")
                .appendPath("")
                .appendQueryParameter("api", "1")
                .appendQueryParameter("destination", "${contact.latitude},${contact.longitude}")
        // Only the built string leaves the model, and opening it is left to whoever collects the
        // OpenUrl event.
        viewModelScope.launch {
            _uiEvent.emit(GPDetailsUiEvent.OpenUrl(addressUri.build().toString()))
        }
    }

    private fun openWebsite() {
        // A blank website sends no event, so tapping it has no effect.
        if (contact.website.isBlank()) return
        viewModelScope.launch {
            _uiEvent.emit(GPDetailsUiEvent.OpenUrl(Uri.parse(contact.website).toString()))
        }
    }

    /**
     * Copies the current state, so every other field keeps whatever value it holds when this runs.
     */
    private fun setIsLoading(isLoading: Boolean) {
        state.copy(isLoading = isLoading).also { setState(it) }
    }

    /**
     * Assisted factory through which the caller supplies the contact and fromSearch, while
     * injection supplies the use cases and repositories.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            contact: GPContact,
            fromSearch: Boolean,
        ): GPDetailsViewModel
    }

    companion object {
        // Days of practice activity that still count as available, as in the GP conversation.
        private const val PRACTICE_ACTIVITY_DAYS = 4

        /**
         * Wraps the assisted factory in a ViewModelProvider.Factory so the lifecycle store can
         * create the model with this contact and flag.
         */
        fun provideFactory(
            assistedFactory: Factory,
            contact: GPContact,
            fromSearch: Boolean,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    assistedFactory.create(contact, fromSearch) as T
            }
    }

    // Offers to message the GP when the user comes back within 30 seconds of starting a call
    private suspend fun checkForMessageGpPrompt() {
        // Returns at once when no call was stamped. For example, a call stamped at 1 000 000 ms
        // and a resume at 1 012 000 ms gives 12 000, under the 30 000 limit, so the prompt shows
        // if the user has an account. A resume at 1 045 000 ms shows nothing.
        val timeSinceCallStarted = Date().time - (timeCallStarted ?: return)
        if (timeSinceCallStarted < 30000) {
            if (useCases.doesUserHaveAnAlvoriaAccount()) {
                // Both prompt actions dismiss through OnDismissAlert, which clears
                // messageGpPrompt, and the message action then starts messageGp.
                state.copy(
                    messageGpPrompt =
                        PromptData(
                            title = UIText.StringResource(R.string.failed_call_message_prompt_title),
                            message = UIText.StringResource(R.string.failed_call_message_prompt_message),
                            actions =
                                listOf(
                                    PromptAction(
                                        title = UIText.StringResource(coreR.string.cancel),
                                        action = { onEvent(GPDetailsEvent.OnDismissAlert) },
                                        type = PromptActionType.STANDARD,
                                    ),
                                    PromptAction(
                                        title = UIText.StringResource(R.string.message_gp),
                                        action = {
                                            onEvent(GPDetailsEvent.OnDismissAlert)
                                            messageGp()
                                        },
                                        type = PromptActionType.STANDARD,
                                    ),
                                ),
                        ),
                ).also { setState(it) }
            }
        }
        // Cleared on every path once a stamp exists, so each call produces at most one prompt
        // check.
        timeCallStarted = null
    }
}

/**
 * Resolves the feature's Hilt entry point from the current activity and asks the given store owner
 * for the model. The store's default creation extras are passed when it has them, otherwise empty
 * extras. The factory runs only when the store holds no instance yet, so a later call with a
 * different contact returns the existing model.
 */
@Composable
fun gpDetailsViewModel(
    contact: GPContact,
    fromSearch: Boolean,
    storeOwner: ViewModelStoreOwner,
): GPDetailsViewModel {
    val featureComponent =
        EntryPointAccessors.fromActivity(
            LocalActivity.current as Activity,
            ContactGpViewModelFactoryProvider::class.java,
        )
    return viewModel(
        viewModelStoreOwner = storeOwner,
        extras =
            if (storeOwner is HasDefaultViewModelProviderFactory) {
                storeOwner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            },
        factory =
            GPDetailsViewModel.provideFactory(
                assistedFactory = featureComponent.gpDetailsViewModelFactory(),
                contact = contact,
                fromSearch = fromSearch,
            ),
    )
}

/*
 * Backs the landing screen. It holds a Compose state with a two-page feature carousel and a
 * loading flag, and turns login, sign-up and carousel events into one-shot navigation events.
 * Login and sign-up first set loading and clear logged-in data through the logout handler. Only in
 * that handler's callback do they clear loading and emit a Switch or Alvoria event, chosen by
 * whether switch auth is enabled at that moment.
 */
package com.alvoria.onboarding_presentation.landing

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.core_ui.components.misc.AutoProgressingImagePagerItem
import com.alvoria.core_ui.theme.brandGreen100
import com.alvoria.core_ui.theme.primaryGreen30
import com.alvoria.onboarding_domain.use_case.landing.LandingUseCases
import com.alvoria.onboarding_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LandingScreenViewModel
    @Inject
    constructor(
        private val useCases: LandingUseCases,
        private val logoutHandler: LogoutHandler,
    ) : ViewModel() {
        private val _uiEvent = MutableSharedFlow<UIEvent>()
        val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

        // Created without a capacity, so it is a rendezvous channel: each send waits until a
        // collector takes the event, and each event goes to a single collector.
        private val _landingUiEvent = Channel<LandingScreenUiEvent>()
        val landingUiEvent: Flow<LandingScreenUiEvent> = _landingUiEvent.receiveAsFlow()

        // showFeatures is read from switchAuthEnabled only once, at construction, while the click
        // handlers check it again on every click.
        var state by mutableStateOf(
            LandingScreenState(
                showFeatures = !useCases.switchAuthEnabled(),
                features =
                    listOf(
                        AutoProgressingImagePagerItem(
                            image = R.drawable.landing_page_1,
                            backgroundColor = Color.brandGreen100,
                            progressColor = Color.primaryGreen30,
                            text = UIText.StringResource(R.string.landing_page_1),
                        ),
                        AutoProgressingImagePagerItem(
                            image = R.drawable.landing_page_2,
                            backgroundColor = Color(0xFF5757DD),
                            progressColor = Color(0xFFDEDEFC),
                            text = UIText.StringResource(R.string.landing_page_2),
                        ),
                    ),
            ),
        )
            // Only this class replaces state. The screen observes each copy through Compose
            // snapshot reads.
            private set

        init {
            viewModelScope.launch {
                // Runs in viewModelScope, so if the view model is cleared within the first second
                // the screen view is never tracked.
                delay(1000L)
                useCases.trackScreenViewed()
            }
        }

        // region event
        fun onEvent(landingEvent: LandingEvent) {
            when (landingEvent) {
                is LandingEvent.OnLoginClicked ->
                    runLoadingWithEvent {
                        // The login target follows the current switchAuthEnabled value, not
                        // state.showFeatures.
                        if (useCases.switchAuthEnabled()) {
                            _landingUiEvent.send(LandingScreenUiEvent.LoginWithSwitch)
                        } else {
                            _landingUiEvent.send(LandingScreenUiEvent.LoginWithAlvoria)
                        }
                    }

                is LandingEvent.OnSignUpClicked ->
                    runLoadingWithEvent {
                        if (useCases.switchAuthEnabled()) {
                            _landingUiEvent.send(LandingScreenUiEvent.SignUpWithSwitch)
                        } else {
                            _landingUiEvent.send(LandingScreenUiEvent.SignUpWithAlvoria)
                        }
                    }

                is LandingEvent.OnCarouselPageViewed -> {
                    // Carousel tracking runs directly, with no loading state and no logout.
                    useCases.trackCarouselPageViewed(landingEvent.page)
                }
            }
        }
        // endregion

        //region helper functions
        // Shows loading, clears any logged-in data, then runs the given action once logout completes
        private fun runLoadingWithEvent(onLoadingComplete: suspend () -> Unit) {
            // Set before the coroutine starts so loading shows at once. It is reset only inside
            // the logout handler's callback, so if that callback never runs, isLoading stays true.
            state = state.copy(isLoading = true)
            viewModelScope.launch {
                logoutHandler.clearLoggedInData(
                    resetAnalytics = true,
                    notify = false,
                    handler = {
                        state = state.copy(isLoading = false)
                        viewModelScope.launch {
                            // The action runs in its own coroutine, so a send that waits for the
                            // collector does not hold up the callback.
                            onLoadingComplete()
                        }
                    },
                )
            }
        }
        // endregion
    }

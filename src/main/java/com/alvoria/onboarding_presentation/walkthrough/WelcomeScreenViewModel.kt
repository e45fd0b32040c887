/*
 * Handles the end of the walkthrough in three steps: it saves that the walkthrough is complete,
 * reports whether it was skipped, and then asks the screen to navigate to LandingRoute through a
 * one-shot event stream.
 */
package com.alvoria.onboarding_presentation.walkthrough

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.onboarding_domain.use_case.walkthrough.WalkthroughUseCases
import com.alvoria.onboarding_presentation.navigation.LandingRoute
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class WelcomeScreenViewModel @Inject constructor(
    private val useCases: WalkthroughUseCases,
    private val systemPreferences: SystemPreferences,
) : ViewModel() {
    /**
     * This flow has no replay, so a navigation event emitted while nothing is collecting is lost
     * and is not delivered later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    fun finished(skipped: Boolean) {
        // The flag is saved as true whether the walkthrough was skipped or taken.
        systemPreferences.walkthroughCompleted(true)
        useCases.trackWalkthroughCompleted(skipped)
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.Navigate(route = LandingRoute))
        }
    }
}

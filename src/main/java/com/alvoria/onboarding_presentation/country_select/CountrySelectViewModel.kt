/*
 * Loads the site list as soon as the view model is created and exposes it through
 * Compose-observable state that only this class can replace. Picking a site does not commit it at
 * once. It shows a confirmation prompt, and that prompt's Yes action clears the prompt, saves the
 * site to preferences and then requests a config update. A failed site load or a failed config
 * update becomes a prompt with Cancel and Retry, and Retry clears the prompt before repeating the
 * same call. A Success event goes out on uiEvent only after the config update succeeds.
 */
package com.alvoria.onboarding_presentation.country_select

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.model.Site
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.onboarding_domain.use_case.site.SitesUseCases
import com.alvoria.onboarding_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CountrySelectViewModel @Inject constructor(
    private val onboardingUseCases: SitesUseCases,
    private val systemPreferences: SystemPreferences,
) : ViewModel() {

    /**
     * State is always replaced with a copy rather than mutated, so Compose sees each change, and
     * the private setter keeps every write inside this class.
     */
    var state by mutableStateOf(CountrySelectState())
        private set

    /**
     * With default arguments there is no replay and no extra buffer. An emit with no collector is
     * dropped, and an emit with collectors suspends until each of them takes the event.
     */
    private val _uiEvent: MutableSharedFlow<UIEvent> = MutableSharedFlow()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * The fetch runs once here, and later fetches come only from the Retry action of a
     * load-failure prompt.
     */
    init {
        refreshCountries()
    }

    fun onEvent(event: CountrySelectEvent) {
        when (event) {
            is CountrySelectEvent.OnCountrySelected -> countrySelected(event.site)
            // Closes both error alerts and the confirmation prompt, because every prompt lives in
            // the same single prompt field.
            CountrySelectEvent.OnDismissErrorAlert -> {
                state = state.copy(prompt = null)
            }
        }
    }

    private fun refreshCountries() {
        // Both branches set isLoading to false. On failure the sites list keeps its previous
        // value, which is empty on the first load.
        viewModelScope.launch {
            onboardingUseCases.fetchSites()
                .onSuccess {
                    state = state.copy(isLoading = false, sites = it)
                }.onFailure {
                    // The error is passed to AlertTextUtil together with the country-load strings
                    // as default title and message, and the prompt below copies the title and
                    // message it returns.
                    val alertData = AlertTextUtil.alertData(
                        error = it,
                        defaultTitle = UIText.StringResource(R.string.country_load_failed_title),
                        defaultMessage = UIText.StringResource(R.string.country_load_failed_message),
                    )
                    state = state.copy(
                        isLoading = false,
                        prompt = PromptData(
                            title = alertData.title,
                            message = alertData.message,
                            actions = listOf(
                                PromptAction(
                                    title = UIText.StringResource(R.string.cancel),
                                    action = { onEvent(event = CountrySelectEvent.OnDismissErrorAlert) },
                                    PromptActionType.STANDARD,
                                ),
                                PromptAction(
                                    title = UIText.StringResource(R.string.retry),
                                    action = {
                                        onEvent(event = CountrySelectEvent.OnDismissErrorAlert)
                                        refreshCountries()
                                    },
                                    PromptActionType.STANDARD,
                                ),
                            ),
                        ),
                    )
                }
        }
    }

    /**
     * Public, so it can be called directly as well as through onEvent. It replaces any prompt
     * already showing, and nothing is saved until Yes is chosen.
     */
    fun countrySelected(site: Site) {
        state = state.copy(
            prompt = PromptData(
                title = UIText.StringResource(R.string.confirm_country_title),
                message = UIText.FormatString(
                    format = R.string.confirm_country_message,
                    UIText.DynamicString(site.name),
                ),
                actions = listOf(
                    PromptAction(
                        title = UIText.StringResource(R.string.cancel),
                        action = { onEvent(event = CountrySelectEvent.OnDismissErrorAlert) },
                        PromptActionType.STANDARD,
                    ),
                    PromptAction(
                        title = UIText.StringResource(R.string.yes),
                        action = {
                            onEvent(event = CountrySelectEvent.OnDismissErrorAlert)
                            confirmCountry(site = site)
                        },
                        PromptActionType.STANDARD,
                    ),
                ),
            ),
        )
    }

    private fun confirmCountry(site: Site) {
        // The save happens synchronously before the coroutine starts, so the site is stored before
        // updateConfig is called. A failed update leaves it stored, and Retry saves the same site
        // again.
        systemPreferences.saveSelectedSite(site = site)
        viewModelScope.launch {
            // Success is emitted only after updateConfig succeeds, so navigation waits for the
            // config update.
            onboardingUseCases.updateConfig()
                .onSuccess {
                    // Emitted inside viewModelScope, so this suspends until collectors receive the
                    // event and stops if the view model is cleared first.
                    _uiEvent.emit(value = UIEvent.Success)
                }.onFailure {
                    val alertData = AlertTextUtil.alertData(
                        error = it,
                        defaultTitle = UIText.StringResource(R.string.country_load_failed_title),
                        defaultMessage = UIText.StringResource(R.string.country_load_failed_message),
                    )
                    // Unlike the load failure, this leaves isLoading and sites unchanged and only
                    // sets the prompt, whose Retry repeats confirmCountry with the same site.
                    state = state.copy(
                        prompt = PromptData(
                            title = alertData.title,
                            message = alertData.message,
                            actions = listOf(
                                PromptAction(
                                    title = UIText.StringResource(R.string.cancel),
                                    action = { onEvent(event = CountrySelectEvent.OnDismissErrorAlert) },
                                    PromptActionType.STANDARD,
                                ),
                                PromptAction(
                                    title = UIText.StringResource(R.string.retry),
                                    action = {
                                        onEvent(event = CountrySelectEvent.OnDismissErrorAlert)
                                        confirmCountry(site = site)
                                    },
                                    PromptActionType.STANDARD,
                                ),
                            ),
                        ),
                    )
                }
        }
    }
}

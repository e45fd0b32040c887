/*
 * Builds and drives the settings screen. On construction it derives the section list from
 * SettingGroup entries and the logged-in user, and it turns each SettingEvent into either a state
 * change or a one-off UIEvent emission. A tapped row is tracked first, then resolved to an
 * external URL, a navigation route from route, or nothing. Logout takes two steps: OnLogoutPressed
 * stores a PromptData in state whose actions call back into onEvent, and only the confirm action
 * starts the soft logout. The screen reads state for content, while navigation and URL opening
 * travel through uiEvent.
 */
package com.alvoria.settings_presentation.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.settings_domain.model.Setting
import com.alvoria.settings_domain.model.SettingGroup
import com.alvoria.settings_domain.use_case.settings.SettingsUseCases
import com.alvoria.settings_presentation.R
import com.alvoria.settings_presentation.navigation.AboutRoute
import com.alvoria.settings_presentation.navigation.AccountDetailsRoute
import com.alvoria.settings_presentation.navigation.NavRouteSecuritySettings
import com.alvoria.settings_presentation.navigation.TutorialSettingsRoute
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Hilt supplies all five dependencies; systemPreferences, logoutHandler and _uiEvent are internal
 * rather than private, so other code in the same module can reach them.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val alvoriaUserRepository: UserRepository,
    internal val systemPreferences: SystemPreferences,
    internal val logoutHandler: LogoutHandler,
    private val buildRepository: BuildRepository,
    private val useCases: SettingsUseCases
) : ViewModel() {

    /**
     * Compose snapshot state, so assigning a new copy recomposes whatever reads it; only this
     * class can replace the value.
     */
    var state by mutableStateOf(SettingsState())
        private set

    /**
     * Created with no replay and no extra buffer, so an event emitted while nothing collects
     * uiEvent is dropped rather than queued for a later collector.
     */
    internal val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    init {
        // Sections are computed once, in ACCOUNT, SUPPORT, APP_INFO order, and a later login or
        // logout does not rebuild them for this ViewModel's lifetime; deleteAccount is true only
        // when a logged-in user exists at construction.
        state =
            state.copy(
                items =
                    listOf(SettingGroup.ACCOUNT, SettingGroup.SUPPORT, SettingGroup.APP_INFO).map {
                        SettingSection(
                            title =
                                UIText.StringResource(it.title),
                            settings = it.settingRows()
                        )
                    },
                deleteAccount = alvoriaUserRepository.loggedInUser() != null
            )
    }

    /**
     * Emissions run in viewModelScope because emit is a suspend call, while prompt state changes
     * are applied synchronously on the caller's thread.
     */
    fun onEvent(event: SettingEvent) {
        when (event) {
            is SettingEvent.OnSettingPressed -> {
                // Tracking runs for every tapped setting, before the coroutine starts, even when
                // the tap ends up emitting nothing.
                useCases.trackSettingSelected(event.setting)
                viewModelScope.launch {
                    // Three settings open URLs directly; every other one goes through route, and a
                    // null result, as for ADMIN or WORKSPACES, emits no event.
                    when (event.setting) {
                        Setting.PRIVACY_POLICY -> {
                            _uiEvent.emit(
                                UIEvent.OpenUrl(
                                    url =
                                        "https://www.vendor.example/privacy-policy"
                                )
                            )
                        }
                        Setting.TERMS_CONDITIONS -> {
                            // When no terms URL is stored, the tap produces no event.
                            systemPreferences.termsUrl()?.let {
                                _uiEvent.emit(UIEvent.OpenUrl(it))
                            }
                        }
                        Setting.HELP_CENTRE -> {
                            _uiEvent.emit(
                                UIEvent.OpenUrl("https://support.vendor.example/en/")
                            )
                        }

                        else -> route(event.setting)?.let {
                            UIEvent.Navigate(it)
                        }?.let {
                            _uiEvent.emit(it)
                        }
                    }
                }
            }

            is SettingEvent.OnBackPressed -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.NavigateUp)
            }

            is SettingEvent.OnLogoutPressed -> {
                // Both actions capture this ViewModel and re-enter onEvent; Cancel only clears the
                // prompt, while Yes clears it first and then starts the soft logout in a separate
                // coroutine, so the dialog is already gone before logout work begins.
                state = state.copy(
                    logoutConfirmPrompt = PromptData(
                        title = UIText.StringResource(R.string.logout_confirm_title),
                        message = UIText.StringResource(R.string.logout_confirm_message),
                        actions =
                            listOf(
                                PromptAction(
                                    title = UIText.StringResource(R.string.cancel),
                                    action = {
                                        this.onEvent(SettingEvent.OnDismissAlert)
                                    },
                                    type = PromptActionType.STANDARD
                                ),
                                PromptAction(
                                    title = UIText.StringResource(R.string.yes),
                                    action = {
                                        this.onEvent(SettingEvent.OnDismissAlert)
                                        viewModelScope
                                            .launch {
                                                logoutHandler
                                                    .handleSoftLogout()
                                            }
                                    },
                                    type = PromptActionType.STANDARD
                                )
                            )
                    )
                )
            }

            is SettingEvent.OnDismissAlert -> state =
                state.copy(logoutConfirmPrompt = null)
        }
    }

    // Settings that open a URL or have no own screen have no route
    fun route(setting: Setting): Any? = when (setting) {
        // The when has no else branch, so it must list every Setting value, and adding one forces
        // a choice here; the Any? result lets routes of unrelated types share one return.
        Setting.ACCOUNT_DETAILS -> AccountDetailsRoute
        Setting.WORKSPACES -> null
        Setting.TUTORIALS -> TutorialSettingsRoute
        Setting.ADMIN -> null
        // The security settings graph asks for the PIN, or has one set up first when there is none.
        Setting.SECURITY -> NavRouteSecuritySettings

        Setting.ABOUT -> AboutRoute
        Setting.HELP_CENTRE -> null
        Setting.TERMS_CONDITIONS -> null
        Setting.PRIVACY_POLICY -> null
        Setting.DEFAULT_DIRECTORY -> null
        Setting.PRIVACY -> null
        Setting.ALVORIA -> null
        Setting.SUPPORT -> null
    }

    /**
     * Account rows keep a fixed order. For example, a logged-in user who can switch workspace,
     * with switch features off, gets WORKSPACES, ALVORIA, SECURITY, PRIVACY.
     */
    private fun SettingGroup.settingRows(): List<Setting> = when (this) {
        // Another trace: with no logged-in user and switch features on, the rows are
        // DEFAULT_DIRECTORY, ADMIN, ACCOUNT_DETAILS, SECURITY, PRIVACY.
        SettingGroup.ACCOUNT ->
            buildList {
                // Read once, this flag gates both DEFAULT_DIRECTORY at the top and ADMIN after
                // WORKSPACES.
                val isFeaturesAllowed = useCases.displaySwitchFeatures()
                if (isFeaturesAllowed) {
                    add(Setting.DEFAULT_DIRECTORY)
                }
                val isLoggedInUser = alvoriaUserRepository.loggedInUser() != null
                // A null user gives false here, so WORKSPACES can only appear for a logged-in user
                // whose canSwitchWorkspace is true.
                val isAbleToSwitchWorkSpace =
                    alvoriaUserRepository.loggedInUser()?.canSwitchWorkspace == true
                if (isAbleToSwitchWorkSpace) {
                    add(Setting.WORKSPACES)
                }
                if (isFeaturesAllowed) {
                    add(Setting.ADMIN)
                }
                // Exactly one of ALVORIA or ACCOUNT_DETAILS is added, depending on whether a user
                // is logged in.
                if (isLoggedInUser) {
                    add(Setting.ALVORIA)
                }
                if (isLoggedInUser.not()) {
                    add(Setting.ACCOUNT_DETAILS)
                }
                // SECURITY and PRIVACY close the account section whatever the user or feature
                // state.
                add(Setting.SECURITY)
                add(Setting.PRIVACY)
            }

        // SUPPORT and HELP_CENTRE are always present in that order, and TUTORIALS is appended last
        // only when displayTutorials returns true.
        SettingGroup.SUPPORT ->
            buildList {
                add(Setting.SUPPORT)
                add(Setting.HELP_CENTRE)
                if (useCases.displayTutorials()) {
                    add(Setting.TUTORIALS)
                }
            }

        // App info rows have no conditions, so this section always holds exactly these three
        // settings.
        SettingGroup.APP_INFO ->
            buildList {
                add(Setting.TERMS_CONDITIONS)
                add(Setting.PRIVACY_POLICY)
                add(Setting.ABOUT)
            }
    }
}

/*
 * Loads the current hospital's whitelisted users once, when the view model is created, and exposes
 * them as Compose-observed state for a non-admin dashboard. It also offers a one-shot event stream
 * for the contact action. Loading fetches role definitions first, then the hospital, then maps
 * each user to a row whose detail uses the matching role's text. If the hospital fetch gives no
 * value, loading stops with an empty list.
 */
package com.alvoria.admin_presentation.dashbaord.non_admin

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.admin_domain.dashboard.AdminContainerUseCases
import com.alvoria.config_domain.model.UserRole
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.user_domain.repository.LoggedInUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class NonAdminDashboardViewModel @Inject constructor(
    private val userRepository: LoggedInUserRepository,
    private val useCases: AdminContainerUseCases,
) : ViewModel() {

    private val stateHolder = mutableStateOf(NonAdminDashboardState())
    var state: NonAdminDashboardState
        get() = stateHolder.value
        private set(value) {
            stateHolder.value = value
        }

    /**
     * With no replay, an event emitted while nothing collects is dropped rather than delivered
     * later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    private var roles = listOf<UserRole>()

    init {
        loadAdmins()
    }

    fun onEvent(event: NonAdminEvent) {
        when (event) {
            is NonAdminEvent.OnGetInTouchPressed -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.Email(email = "support@helpdesk.example"))
            }
        }
    }

    private fun loadAdmins() {
        viewModelScope.launch {
            roles = useCases.roles()
            // A missing current hospital becomes id 0 through orZero, and a failed fetch takes the
            // early return below.
            val hospital = useCases
                .fetchHospital(userRepository.currentHospital()?.id.orZero()).getOrNull()
                ?: run {
                    state = state.copy(isLoading = false)
                    return@launch
                }

            state = state.copy(
                isLoading = false,
                users = hospital.whitelistedUsers.map {
                    NonAdminUserItem(
                        name = it.getReversedFullName(),
                        isAdmin = it.canAdmin,
                        detail = roles.find { role -> role.key == it.role }?.role
                            ?: it.role.capitalize()
                    )
                }
            )
        }
    }
}

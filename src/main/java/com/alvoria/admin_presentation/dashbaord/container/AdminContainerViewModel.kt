/*
 * Keeps the admin screen's state in sync with the logged-in user repository and updates it when
 * QuickSwitchViewModel reports a hospital change. Admin access is true if the current hospital is
 * adminable or the user is an induction admin.
 */
package com.alvoria.admin_presentation.dashbaord.container

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alvoria.admin_domain.dashboard.AdminContainerUseCases
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_presentation.QuickSwitchViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AdminContainerViewModel @Inject constructor(
    userRepository: LoggedInUserRepository,
    private val useCases: AdminContainerUseCases
) : QuickSwitchViewModel(userRepository) {
    /**
     * The private setter lets only this class replace the state, and Compose readers recompose on
     * each replacement.
     */
    var state by mutableStateOf(
        AdminContainerState(
            ((userRepository.currentHospital()?.adminable == true) || userRepository.isInductionAdmin()),
            userRepository.currentHospital()?.name ?: ""

        )
    )
        private set

    /**
     * With no replay, any event emitted while the screen is not collecting is lost.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    init {
        reloadHospital()
    }

    /**
     * The copy uses the user's hospital flag alone, and reloadHospital then adds the
     * induction-admin rule. For example, a non-adminable hospital with an induction admin gives
     * false, then true.
     */
    override fun hospitalChanged(user: User) {
        state = state.copy(
            isAdmin = user.workspace.hospital.adminable,
            hospitalName = user.workspace.hospital.name
        )
        reloadHospital()
    }

    private fun reloadHospital() {
        val isAdmin =
            userRepository.currentHospital()?.adminable == true || userRepository.isInductionAdmin()
        val name = userRepository.currentHospital()?.name
        // The arguments are positional, isAdmin then hospitalName, and a missing name becomes "".
        state = state.copy(isAdmin, name ?: "")
    }

}

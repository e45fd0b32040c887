package com.alvoria.user_presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.LoggedInUserRepository
import kotlinx.coroutines.launch

/**
 * A base class that can be used for all view models related to the user's ability to switch
 * hospital.
 *
 * [hospitalChanged] will only be invoked when the user has changed hospital. This is defined by
 * whether the hospital ID has changed.
 * [userUpdated] will be invoked whenever the user is updated while the hospital stays the same.
 * These are "live" changes to the user so could be quite fast/erratic.
 *
 * If you only care about changes to the user when the hospital is also changed (and only once per
 * "switch") then implement [hospitalChanged]. Otherwise implement [userUpdated].
 */
abstract class QuickSwitchViewModel constructor(
    val userRepository: LoggedInUserRepository
) : ViewModel() {

    private var currentHospitalId: Long? = null

    /**
     * Seeding from currentHospital makes a first emitted user at that same hospital report
     * userUpdated, not hospitalChanged.
     */
    init {
        val currentHospital = userRepository.currentHospital()
        currentHospitalId = currentHospital?.id

        viewModelScope.launch {
            // Null users are skipped without clearing currentHospitalId, so a user reappearing at
            // the same hospital counts as an update.
            userRepository.loggedInUserLive().asFlow().collect { user ->
                if (user == null) return@collect

                val newHospitalId = user.workspace.hospital.id
                // While no ID is known, every user counts as a switch.
                if (currentHospitalId != null && newHospitalId == currentHospitalId) {
                    userUpdated(user)
                } else {
                    currentHospitalId = newHospitalId
                    hospitalChanged(user)
                }
            }
        }
    }

    /**
     * Triggered whenever the "currently active" hospital for the user is switched, i.e. when the
     * logged in user's hospital ID differs from [currentHospitalId] (or none was known yet).
     */
    abstract fun hospitalChanged(user: User)

    /**
     * Implement this to get user updates without that user having "switched" hospital. This one
     * will trigger whenever the user model is updated via the [userRepository].
     */
    open fun userUpdated(user: User) {
        // Default impl
    }
}

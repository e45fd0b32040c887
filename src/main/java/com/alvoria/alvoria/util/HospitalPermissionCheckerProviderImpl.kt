/*
 * Checks whether the logged-in user can still read their current hospital and, if not, switches
 * them to another readable one or asks the UI to let them choose. An atomic flag lets only one
 * check run at a time, and each branch of the result handling clears it again. UI reactions go
 * through two callbacks set by setHandlers, which start as no-ops, so they should be set before a
 * check runs.
 */
package com.alvoria.alvoria.util

import com.alvoria.core_domain.domain.util.HospitalPermissionCheckerProvider
import com.alvoria.user_domain.repository.HospitalRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HospitalPermissionCheckerProviderImpl(
    private val hospitalRepository: HospitalRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
) : HospitalPermissionCheckerProvider {

    private var handleHospitalSelectUi: () -> Unit = {}
    private var handleHospitalSwitchUi: (Long) -> Unit = {}

    private val isChecking = AtomicBoolean(false)

    override suspend fun checkHospitalAccess() {
        // compareAndSet fails while another check holds the flag, so an overlapping call returns
        // at once instead of waiting.
        if (!isChecking.compareAndSet(false, true)) return

        val user = loggedInUserRepository.loggedInUser() ?: run {
            isChecking.set(false)
            return
        }
        // The repository's current hospital wins over the user's own hospitalId; with current 7
        // and hospitalId 3, hospital 7 is checked.
        val currentHospitalId =
            loggedInUserRepository.currentHospital()?.id ?: user.hospitalId

        // Claimed on entry; the early return above clears it so it never stays stuck.
        isChecking.set(true)

        hospitalRepository.fetchAndCacheFavouriteHospitals(user.id).fold(
            onSuccess = { userHospitals ->
                val currentHospital = userHospitals.find { it.id == currentHospitalId }
                // If hospital readable -> do nothing
                // Else as user doesn't have permission current hospital: Let the user select another hospital
                if (currentHospital?.readable == true) {
                    isChecking.set(false)
                } else {
                    // Takes the first readable hospital in list order other than the current one.
                    val nextReadableHospital =  userHospitals.find { it.id != currentHospitalId && it.readable }

                    // The suspend function returns before this coroutine ends, so isChecking stays
                    // true until the UI step below finishes.
                    GlobalScope.launch(Dispatchers.Main) {
                        if (nextReadableHospital == null) {
                            handleHospitalSelectUi.invoke()
                            isChecking.set(false)
                        } else {
                            loggedInUserRepository.switchHospital(user.id, nextReadableHospital.id)
                                .onSuccess {
                                    handleHospitalSwitchUi.invoke(nextReadableHospital.id)
                                }
                                .onFailure {
                                    handleHospitalSelectUi.invoke()
                                }
                            // Runs after either outcome of switchHospital, so the flag is released
                            // on success and on failure.
                            isChecking.set(false)
                        }
                    }
                }
            },
            onFailure = {
                isChecking.set(false)
            }
        )
    }

    override fun setHandlers(
        hospitalSelectHandler: () -> Unit,
        hospitalSwitchHandler: (Long) -> Unit,
    ) {
        handleHospitalSelectUi = hospitalSelectHandler
        handleHospitalSwitchUi = hospitalSwitchHandler
    }

}

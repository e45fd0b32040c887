/*
 * Holds one flag for the requested-organisation screen: whether to prompt for notification
 * permission.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.create.complete

import androidx.lifecycle.ViewModel
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.RequestedNewOrganisationUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RequestedOrganisationViewModel @Inject constructor(
    private val useCases: RequestedNewOrganisationUseCases
) : ViewModel() {

    /**
     * Computed once at construction, so later changes behind the use case are not reflected.
     */
    val showNotifications: Boolean = useCases.showNotificationPrompt()

}

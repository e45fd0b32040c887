/*
 * Keeps the logged-in user's email, or an empty string when no user is logged in, together with a
 * feature for a splash screen. trackScreenViewed reports a view for that feature through the
 * injected use cases; feature starts as PATIENT_SEARCH and can be reassigned before tracking.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up.nhs_splash

import androidx.lifecycle.ViewModel
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.CreateAlvoriaAccountNhsSplashUseCases
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class CreateAlvoriaAccountNhsSplashViewModel @Inject constructor(
    private val useCases: CreateAlvoriaAccountNhsSplashUseCases,
    loggedInUserRepository: LoggedInUserRepository,
) : ViewModel() {
    val email = loggedInUserRepository.loggedInUser()?.email ?: ""
    var feature: AlvoriaFeature = AlvoriaFeature.PATIENT_SEARCH

    fun trackScreenViewed() {
        useCases.trackScreenViewed(feature.trackKey)
    }
}

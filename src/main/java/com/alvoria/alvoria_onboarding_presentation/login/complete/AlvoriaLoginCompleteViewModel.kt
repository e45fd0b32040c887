/*
 * Builds the login-complete screen state once, at construction, from an assisted GP contact and
 * feature plus the logged-in user read from UserRepository. Hilt generates the Factory
 * implementation. provideFactory wraps that factory in a ViewModelProvider.Factory so the
 * lifecycle library can create the instance with these per-screen arguments. The state is held in
 * Compose state, so assigning a new value recomposes whatever reads it.
 */
package com.alvoria.alvoria_onboarding_presentation.login.complete

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.gp_domain.model.GPContact

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class AlvoriaLoginCompleteViewModel @AssistedInject constructor(
    private val userRepository: UserRepository,
    @Assisted private val gp: GPContact?,
    @Assisted val feature: AlvoriaFeature,

) : ViewModel() {

    /**
     * The initial value is computed only once. A null GP, user or active workspace becomes an
     * empty string, and later repository changes do not update it.
     */
    var state by mutableStateOf(
        AlvoriaLoginCompleteState(
            gpName = gp?.name.orEmpty(),
            organisationName = userRepository.loggedInUser()?.activeWorkspace?.name.orEmpty(),
            feature = feature
        )
    )

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            gp: GPContact?,
            feature: AlvoriaFeature,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Ignores modelClass and casts unchecked, so this factory must only be requested
                // for AlvoriaLoginCompleteViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(
                    feature = feature,
                    gp = gp,
                ) as T
            }
    }

    @AssistedFactory
    interface Factory {
        /**
         * provideFactory calls this with named arguments, so its parameter order does not have to
         * match the caller's.
         */
        fun create(
            feature: AlvoriaFeature,
            gp: GPContact?,
        ): AlvoriaLoginCompleteViewModel
    }
}

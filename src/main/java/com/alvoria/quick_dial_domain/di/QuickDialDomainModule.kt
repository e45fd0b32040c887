/*
 * Supplies the quick-dial use cases to Hilt's view-model graph, wiring the hospital number
 * repository into the extensions use case and the event tracker plus the logged-in user repository
 * into the call-tracking use case.
 */
package com.alvoria.quick_dial_domain.di

import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.number_domain.repository.HospitalNumberRepository
import com.alvoria.quick_dial_domain.ExtensionsUseCase
import com.alvoria.quick_dial_domain.QuickDialUseCases
import com.alvoria.quick_dial_domain.TrackNumberCalledUseCase
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object QuickDialDomainModule {

    /**
     * Has no scope annotation, so every injection request builds a fresh bundle with fresh use
     * cases.
     */
    @Provides
    fun provideQuickDialUseCases(
        numbersRepository: HospitalNumberRepository,
        eventTracker: EventTracker,
        switchUser: LoggedInUserRepository
    ): QuickDialUseCases {
        return QuickDialUseCases(
            ExtensionsUseCase(numbersRepository),
            TrackNumberCalledUseCase(
                eventTracker,
                switchUser
            )
        )
    }
}

package com.alvoria.contact_gp_domain.di

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.contact_gp_domain.use_case.AddGpContactToRecentsUseCase
import com.alvoria.contact_gp_domain.use_case.CanHospitalAccessMessageGpUseCase
import com.alvoria.contact_gp_domain.use_case.DoesUserHaveAnAlvoriaAccountUseCase
import com.alvoria.contact_gp_domain.use_case.ExtractPhoneNumbersUseCase
import com.alvoria.contact_gp_domain.use_case.FormatGpAddressUseCase
import com.alvoria.contact_gp_domain.use_case.GPDetailsUseCases
import com.alvoria.contact_gp_domain.use_case.GpAvailabilityUseCase
import com.alvoria.contact_gp_domain.use_case.TrackGpDetailsScreenViewedUseCase
import com.alvoria.contact_gp_domain.use_case.TrackGpPhoneNumberSelectedUseCase
import com.alvoria.gp_domain.repository.GPContactRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides

/**
 * Binds the details-screen use cases, which, unlike ContactGpDomainModule, also need
 * GPContactRepository.
 */
@Module
internal object ContactGpDomainModule2 {
    /**
     * Unscoped, so each injection builds a fresh GPDetailsUseCases. Recents and availability share
     * the GPContactRepository passed here. ConfigRepository goes only to the hospital access
     * check. UserRepository goes to that check and the account check. Screen-viewed tracking gets
     * only the event tracker, while phone number tracking also gets the logged-in user repository.
     */
    @Provides
    fun providesGpDetailsUseCases(
        repository: GPContactRepository,
        eventTracker: EventTracker,
        configRepository: ConfigRepository,
        loggedInUserRepository: LoggedInUserRepository,
        userRepository: UserRepository
    ) =
        GPDetailsUseCases(
            extractPhoneNumbersUseCase = ExtractPhoneNumbersUseCase(),
            formatGpAddressUseCase = FormatGpAddressUseCase(),
            addGpContactToRecentsUseCase = AddGpContactToRecentsUseCase(repository),
            gpAvailabilityUseCase = GpAvailabilityUseCase(repository),
            canHospitalAccessMessageGpUseCase = CanHospitalAccessMessageGpUseCase(
                configRepo = configRepository,
                userRepo = userRepository
            ),
            trackViewedUseCase = TrackGpDetailsScreenViewedUseCase(eventTracker),
            trackGpPhoneNumberSelectedUseCase = TrackGpPhoneNumberSelectedUseCase(
                eventTracker,
                loggedInUserRepository
            ),
            doesUserHaveAnAlvoriaAccountUseCase = DoesUserHaveAnAlvoriaAccountUseCase(
                loggedInUserRepositoryUserRepo = loggedInUserRepository,
                userRepository = userRepository
            )
        )
}

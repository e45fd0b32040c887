/*
 * Provides the hospital access bundle for activity-level injection: requesting access, checking
 * access status and switching hospital.
 */
package com.alvoria.hospital_switch_domain.di

import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.hospital_switch_domain.use_case.CheckAccessStatusUseCase
import com.alvoria.hospital_switch_domain.use_case.HospitalAccessUseCases
import com.alvoria.hospital_switch_domain.use_case.RequestAccessToHospitalUseCase
import com.alvoria.hospital_switch_domain.use_case.SwitchHospitalUseCase
import com.alvoria.user_domain.repository.HospitalRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * ActivityComponent with no scope annotation, so each injection point gets its own bundle.
 */
@Module
@InstallIn(ActivityComponent::class)
object HospitalSwitchDomainModule {

    /**
     * requestAccess and checkAccess both go through HospitalRepository. switchHospital uses
     * LoggedInUserRepository and EventTracker and is built the same way as in the ViewModel-level
     * bundles.
     */
    @Provides
    fun provideHospitalAccessUseCases(
        hospitalRepository: HospitalRepository,
        userRepository: LoggedInUserRepository,
        eventTracker: EventTracker,
    ) = HospitalAccessUseCases(
        requestAccess = RequestAccessToHospitalUseCase(
            hospitalRepository
        ),
        checkAccess = CheckAccessStatusUseCase(
            hospitalRepository
        ),
        switchHospital = SwitchHospitalUseCase(
            userRepository,
            eventTracker
        )
    )
}

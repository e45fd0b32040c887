/*
 * Builds the two use case bundles that hospital selection and switching screens inject, wiring
 * each use case to its repository, preferences or analytics tracker. The module is installed in
 * ViewModelComponent without a scope annotation, so every request builds a fresh bundle with fresh
 * use case objects. State is shared only through what the use cases wrap: the cache use cases all
 * write into the singleton HospitalAccessRepository, so a hospital cached from one bundle is
 * visible to the other.
 */
package com.alvoria.hospital_switch_domain.di

import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.hospital_switch_domain.repository.HospitalAccessRepository
import com.alvoria.hospital_switch_domain.use_case.AddFavouriteHospitalUseCase
import com.alvoria.hospital_switch_domain.use_case.CacheSelectedFavouriteHospitalUseCase
import com.alvoria.hospital_switch_domain.use_case.CacheSelectedHospitalUseCase
import com.alvoria.hospital_switch_domain.use_case.CheckGeoLocationEnabledUseCase
import com.alvoria.hospital_switch_domain.use_case.DisplayAccessGrantedOnHospitalUseCase
import com.alvoria.hospital_switch_domain.use_case.FavouriteHospitalsUseCase
import com.alvoria.hospital_switch_domain.use_case.FetchHospitalsUseCase
import com.alvoria.hospital_switch_domain.use_case.HospitalSelectUseCases
import com.alvoria.hospital_switch_domain.use_case.HospitalSwitchUseCases
import com.alvoria.hospital_switch_domain.use_case.ObserveWorkspacesUseCase
import com.alvoria.hospital_switch_domain.use_case.RemoveFavouriteHospitalUseCase
import com.alvoria.hospital_switch_domain.use_case.SwitchHospitalUseCase
import com.alvoria.user_domain.repository.HospitalRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Both providers build SwitchHospitalUseCase and AddFavouriteHospitalUseCase from the same
 * LoggedInUserRepository and EventTracker. The two bundles therefore behave alike for those
 * actions even though their objects differ.
 */
@Module
@InstallIn(ViewModelComponent::class)
object HospitalSelectDomainModule {

    /**
     * Select bundle: it is the only one here that takes UserPreferences, and only
     * DisplayAccessGrantedOnHospitalUseCase uses it. It has no favourites listing, workspace
     * observation or favourite removal.
     */
    @Provides
    fun provideHospitalSelectUseCases(
        hospitalRepository: HospitalRepository,
        userRepository: LoggedInUserRepository,
        accessRepository: HospitalAccessRepository,
        userPreferences: UserPreferences,
        systemPreferences: SystemPreferences,
        eventTracker: EventTracker,
    ) = HospitalSelectUseCases(
        fetchHospitals = FetchHospitalsUseCase(hospitalRepository),
        addFavourite = AddFavouriteHospitalUseCase(
            userRepository,
            eventTracker
        ),
        cacheSelectedHospital = CacheSelectedHospitalUseCase(
            accessRepository
        ),
        displayAccessGrantedOnHospital = DisplayAccessGrantedOnHospitalUseCase(
            preferences = userPreferences,
        ),
        checkGeoLocationEnabled = CheckGeoLocationEnabledUseCase(systemPreferences),
        switchHospital = SwitchHospitalUseCase(
            userRepository,
            eventTracker
        )
    )

    /**
     * Switch bundle: adds favourites, workspaces and all-hospital fetching over the same
     * HospitalRepository. It also adds separate cache use cases for Hospital and FavouriteHospital
     * selections, and both write to one HospitalAccessRepository.
     */
    @Provides
    fun provideHospitalSwitchUseCases(
        repository: HospitalRepository,
        userRepository: LoggedInUserRepository,
        accessRepository: HospitalAccessRepository,
        systemPreferences: SystemPreferences,
        eventTracker: EventTracker,
    ) = HospitalSwitchUseCases(
        favouriteHospitals = FavouriteHospitalsUseCase(repository),
        fetchAllHospitals = FetchHospitalsUseCase(repository),
        workspaces = ObserveWorkspacesUseCase(repository),
        switchHospital = SwitchHospitalUseCase(userRepository, eventTracker),
        cacheSelectedHospital = CacheSelectedHospitalUseCase(accessRepository),
        cacheSelectedFavouriteHospital = CacheSelectedFavouriteHospitalUseCase(
            accessRepository
        ),
        removeFavouriteHospital = RemoveFavouriteHospitalUseCase(userRepository),
        checkGeoLocationEnabled = CheckGeoLocationEnabledUseCase(systemPreferences),
        addFavourite = AddFavouriteHospitalUseCase(
            userRepository,
            eventTracker
        )
    )
}

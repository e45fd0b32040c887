/*
 * Collects the nine use cases used for switching hospitals and managing favourites into one
 * injectable value.
 */
package com.alvoria.hospital_switch_domain.use_case

/**
 * Several field types also appear in HospitalSelectUseCases, and fetchAllHospitals shares its type
 * with that class's fetchHospitals; the code here does not show whether the instances are shared.
 */
data class HospitalSwitchUseCases(
    val favouriteHospitals: FavouriteHospitalsUseCase,
    val fetchAllHospitals: FetchHospitalsUseCase,
    val workspaces: ObserveWorkspacesUseCase,
    val switchHospital: SwitchHospitalUseCase,
    val cacheSelectedFavouriteHospital: CacheSelectedFavouriteHospitalUseCase,
    val cacheSelectedHospital: CacheSelectedHospitalUseCase,
    val removeFavouriteHospital: RemoveFavouriteHospitalUseCase,
    val checkGeoLocationEnabled: CheckGeoLocationEnabledUseCase,
    val addFavourite: AddFavouriteHospitalUseCase,
)

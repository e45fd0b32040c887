/*
 * Groups the six use cases a hospital selection screen needs into one value, so it can be taken as
 * a single dependency.
 */
package com.alvoria.hospital_switch_domain.use_case

/**
 * Holds references only; as a data class, equality and copy() work field by field.
 */
data class HospitalSelectUseCases(
    val fetchHospitals: FetchHospitalsUseCase,
    val addFavourite: AddFavouriteHospitalUseCase,
    val cacheSelectedHospital: CacheSelectedHospitalUseCase,
    val displayAccessGrantedOnHospital: DisplayAccessGrantedOnHospitalUseCase,
    val checkGeoLocationEnabled: CheckGeoLocationEnabledUseCase,
    val switchHospital: SwitchHospitalUseCase,
)

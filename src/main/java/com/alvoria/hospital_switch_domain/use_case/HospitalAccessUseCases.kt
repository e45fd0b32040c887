/*
 * Groups the request, check and switch hospital access use cases so they can be passed around as
 * one value.
 */
package com.alvoria.hospital_switch_domain.use_case

data class HospitalAccessUseCases(
    val requestAccess: RequestAccessToHospitalUseCase,
    val checkAccess: CheckAccessStatusUseCase,
    val switchHospital: SwitchHospitalUseCase,
)

/*
 * Bundles the eight use cases used for GP details into one data class so they travel as a single
 * dependency; it holds no logic of its own.
 */
package com.alvoria.contact_gp_domain.use_case

data class GPDetailsUseCases(
    val extractPhoneNumbers: ExtractPhoneNumbersUseCase,
    val formatAddress: FormatGpAddressUseCase,
    val addContactToRecents: AddGpContactToRecentsUseCase,
    val practiceInformation: GpAvailabilityUseCase,
    val canHospitalAccessMessageGp: CanHospitalAccessMessageGpUseCase,
    val trackGpDetailsScreenViewed: TrackGpDetailsScreenViewedUseCase,
    val trackGpPhoneNumberSelected: TrackGpPhoneNumberSelectedUseCase,
    val doesUserHaveAnAlvoriaAccount: DoesUserHaveAnAlvoriaAccountUseCase,
)

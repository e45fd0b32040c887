package com.alvoria.contact_gp_domain.use_case

/**
 * Helper data class to group the contact GP use cases in
 */
data class ContactGpUseCases(
    val calculateDistance: CalculateDistanceToGpUseCase,
    val formatGpName: FormatGpNameUseCase,
    val formatGpNumber: FormatGpNumberUseCase,
    val trackGpContactsScreenViewed: TrackGpContactsScreenViewedUseCase,
    val displayFindPatientGpBanner: DisplayFindPatientsGpBannerUseCase
)

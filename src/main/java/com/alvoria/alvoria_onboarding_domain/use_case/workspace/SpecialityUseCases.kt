/*
 * Bundles the speciality-fetching use case as one data class property.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

data class SpecialityUseCases(
    val specialities: FetchSpecialitiesUseCase,
)

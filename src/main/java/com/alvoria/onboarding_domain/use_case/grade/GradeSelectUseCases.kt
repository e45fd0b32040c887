/*
 * Bundles both grade use cases so callers receive them as a single object.
 */
package com.alvoria.onboarding_domain.use_case.grade

data class GradeSelectUseCases(
    val gradesLive: GradesLiveUseCase,
    val updateGrades: UpdateGradesUseCase,
)

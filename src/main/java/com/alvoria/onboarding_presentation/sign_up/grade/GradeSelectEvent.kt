/*
 * The two actions the grade screen can send to its view model's onEvent, neither carrying data.
 */
package com.alvoria.onboarding_presentation.sign_up.grade

sealed class GradeSelectEvent {
    object OnGradeSelected : GradeSelectEvent()

    object OnDismissAlert : GradeSelectEvent()
}

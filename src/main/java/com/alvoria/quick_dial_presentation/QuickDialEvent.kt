/*
 * Lists every action the quick-dial screen can report as a sealed hierarchy, so a `when` over it
 * can cover all cases.
 */
package com.alvoria.quick_dial_presentation

import com.alvoria.number_domain.model.HospitalNumber

sealed class QuickDialEvent {
    data class OnSuggestionSelected(val number: HospitalNumber) : QuickDialEvent()
    data class OnNumberEntered(val value: String) : QuickDialEvent()
    data class OnCall(val number: String) : QuickDialEvent()
    /**
     * Carries no data, so one shared instance stands for every back press.
     */
    data object OnBackPressed : QuickDialEvent()
    data object OnDismissErrorAlert : QuickDialEvent()
}

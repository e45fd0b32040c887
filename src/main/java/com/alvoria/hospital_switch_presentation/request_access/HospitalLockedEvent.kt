/*
 * Sealed hierarchy of argument-free singleton events, so `when` over them can be exhaustive
 * without an else branch.
 */
package com.alvoria.hospital_switch_presentation.request_access

sealed class HospitalLockedEvent {
    object OnRequestAccessPressed : HospitalLockedEvent()
    object OnBackPressed : HospitalLockedEvent()
    object OnDismissErrorAlert : HospitalLockedEvent()
}

/*
 * Closed hierarchy of events, so a `when` over PatientMessageEvent can be exhaustive without an
 * else branch.
 */
package com.alvoria.alvoria_web_presentation.patient_message

sealed class PatientMessageEvent {
    data object OnCameraPermissionDenied : PatientMessageEvent()

    data object OnInfoButtonPressed : PatientMessageEvent()

    data object OnCloseWalkthrough : PatientMessageEvent()

    data object OnWalkthroughFinished : PatientMessageEvent()

    data object OnDismissAlert : PatientMessageEvent()

    /**
     * Unlike the singleton cases above, each instance carries a URL, and two instances with the
     * same url compare equal.
     */
    data class OnWebHistoryUpdated(val url: String) : PatientMessageEvent()

    data class OnExternalLinkSelected(val url: String) : PatientMessageEvent()
}

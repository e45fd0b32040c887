/*
 * Closed event hierarchy, so exhaustive when-expressions need no else branch.
 */
package com.alvoria.hospital_switch_presentation.access_requested

sealed class HospitalAccessRequestedEvent {
    /**
     * Singleton object because the back-press event carries no data.
     */
    object OnBackPressed : HospitalAccessRequestedEvent()
}

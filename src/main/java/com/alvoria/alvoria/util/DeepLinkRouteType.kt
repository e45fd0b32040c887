/*
 * Deep link kinds; UNSUPPORTED marks base-URL links matching no other kind.
 */
package com.alvoria.alvoria.util

enum class DeepLinkRouteType {
    CONFIRM_ACCOUNT,
    GP_CONVERSATION,
    PATIENT_CONVERSATION,
    SCRIBE,
    UNSUPPORTED
}

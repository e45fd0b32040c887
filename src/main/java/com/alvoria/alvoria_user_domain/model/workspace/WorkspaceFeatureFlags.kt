/*
 * Gathers workspace feature flag keys as string constants in one object, so every caller shares a
 * single spelling of each key.
 */
package com.alvoria.alvoria_user_domain.model.workspace

/**
 * Because these are const, their values are inlined into callers at compile time.
 */
object WorkspaceFeatureFlags {
    const val AMBIENT_SCRIBE_WEB = "ambientscribeweb"
    const val AMBIENT_SCRIBE_DISABLED_IN_MOBILE = "ambientscribemobiledisable"
    const val CAREGIVER_INITIATED = "caregiverinitiated"
    const val UNIFIED_INBOX_ACCUMAIL_SANDBOX_BUILD = "unifiedinboxaccumailsandboxbuild"

    const val DISPLAY_MESSAGE_GP_IN_MOBILE = "displaymessagegpinswitch"
    const val DISPLAY_UNIFIED_INBOX_IN_MOBILE = "displayunifiedinboxinswitch"
    const val FLEXIBLE_WORKSPACE = "flexibleworkspace"
}

package com.alvoria.core_domain.domain.model

/**
 * Defaults poll the unread count every 1800 seconds (30 minutes), enabled.
 */
data class InboxSettings(
    val unreadCountPollRateInSeconds: Int = 1800,
    val unreadCountPollEnabled: Boolean = true,
    val deepLinks: SupportedDeepLinks = SupportedDeepLinks(),
    // The site's hospitals with the inbox on; enforced turns it on for every hospital.
    val inboxHospitalIds: List<Long> = emptyList(),
    val inboxEnforced: Boolean = false,
)

package com.alvoria.unread_counts_domain.model

/**
 * Result of one unread-count refresh: the unread total over the given workspaces and the unread
 * messages no local notification has been shown for yet.
 */
data class UnreadCounts(
    val total: Int,
    val unnotified: List<UnreadMessage>,
)

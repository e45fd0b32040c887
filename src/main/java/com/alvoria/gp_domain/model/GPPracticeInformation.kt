/*
 * Pairs the online statuses of a practice's users with a flag for whether the practice accepts
 * replies.
 */
package com.alvoria.gp_domain.model

data class GPPracticeInformation(val onlineStatuses: List<GPPracticeUserOnlineStatus>, val isOpenToReplies: Boolean)

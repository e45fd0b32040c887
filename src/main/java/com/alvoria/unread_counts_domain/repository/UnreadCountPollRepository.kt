/*
 * Contract for starting an unread-count poll, with a flag choosing whether to replace an existing
 * poll.
 */
package com.alvoria.unread_counts_domain.repository

import android.content.Context

interface UnreadCountPollRepository {
    fun startUnreadCountPoll(context: Context, replaceExisting: Boolean)
}

/*
 * Orders messages by ascending date through compareValues, which ranks a null date below any
 * non-null date.
 */
package com.alvoria.contact_gp_presentation.message

import com.alvoria.messaging_domain.Message

import kotlin.comparisons.compareValues

/**
 * Orders messages by their date
 */
private class MessageDateComparator : Comparator<Message> {
    override fun compare(
        first: Message,
        second: Message
    ): Int = compareValues(first.date, second.date)
}

package com.alvoria.user_domain.model.recents

/**
 * Type to identify a [RecentItem].
 */
enum class RecentItemType(val value: Int) {

    /**
     * Recent item is a message thread with a phone number that isn't associated to a practice
     */
    NUMBER(1),

    /**
     * Recent item is a message thread with an email address.
     */
    EMAILS(2),

    /**
     * Recent item is a message thread with a GP.
     */
    GP(3);

    /**
     * type returns null for a null value or for one matching no entry, such as 0 or 4.
     */
    companion object {

        /**
         * Get a [RecentItemType] from an [value].
         */
        fun type(value: Int?): RecentItemType? = entries.firstOrNull { value != null && it.value == value }
    }

    /**
     * [true] if item with this type is scoped to a specific hospital.
     */
    val scopedToHospital: Boolean
        get() = when (this) {
            // Every type is scoped to a hospital; the exhaustive when makes each new entry choose.
            NUMBER -> true
            EMAILS -> true
            GP -> true
        }
}

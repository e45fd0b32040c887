package com.alvoria.settings_domain.model

enum class DeleteAccountType(val value: Int) {
    /** If user selects this, account will be scheduled for deletion only **/
    SCHEDULE(0),

    /** If user selects this, account will be immediately deleted, so they immediately lose access to their account **/
    IMMEDIATE(1);

    companion object {
        /**
         * Unknown numbers map to IMMEDIATE, not SCHEDULE, so type(7) returns IMMEDIATE.
         */
        fun type(value: Int) = values().find { it.value == value } ?: IMMEDIATE
    }
}

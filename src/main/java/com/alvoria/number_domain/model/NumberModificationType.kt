/*
 * Maps server modification strings to enum entries and gives each entry the review actions a user
 * may choose for a changed number.
 */
package com.alvoria.number_domain.model

enum class NumberModificationType(val value: String) {
    CREATE(value = "create"),
    EDIT(value = "update"),
    DELETE(value = "destroy"),
    ;

    fun options(): List<ModifiedNumberOption> {
        return when (this) {
            CREATE, EDIT -> listOf(
                ModifiedNumberOption.ACCEPT,
                ModifiedNumberOption.EDIT,
                ModifiedNumberOption.VIEW,
                ModifiedNumberOption.REVERT,
            )

            DELETE -> listOf(
                ModifiedNumberOption.ACCEPT,
                ModifiedNumberOption.VIEW,
                ModifiedNumberOption.RESTORE_DELETED,
            )
        }
    }

    companion object {
        fun type(value: String?): NumberModificationType? {
            // Only the input is lowercased before matching, so "UPDATE" maps to EDIT, while null
            // or an unknown string gives null.
            return entries.find { it.value == value?.lowercase() }
        }
    }
}

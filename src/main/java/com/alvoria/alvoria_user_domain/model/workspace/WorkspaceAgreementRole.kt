package com.alvoria.alvoria_user_domain.model.workspace

@Suppress("MagicNumber")
enum class WorkspaceAgreementRole(val value: Int) {
    MEMBER(value = 0),
    ADMIN(value = 1),
    /**
     * VIEWER is 3, not 2, so look roles up by value, never by ordinal.
     */
    VIEWER(value = 3);

    companion object {
        /** Finds WorkspaceAgreementRole associated with given value.
         *
         * @param value of WorkspaceAgreementRole
         * @return WorkspaceAgreementRole associated with given value.
         * Returns null if no WorkspaceAgreementRole is associated with given value
         * */
        fun role(value: Int?) = entries.firstOrNull { value != null && it.value == value }
    }
}

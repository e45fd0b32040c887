package com.alvoria.alvoria_user_domain.model.workspace

/**
 * Workspace agreement types, each identified by its key
 */
enum class WorkspaceAgreementType(val key: String) {

    /**
     * The key string is separate from the constant name, so renaming one leaves the other
     * unchanged.
     */
    SCRIBE(key = "TandemDataProtectionAgreement")
}

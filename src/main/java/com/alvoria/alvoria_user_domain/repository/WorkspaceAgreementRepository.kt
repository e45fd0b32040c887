/*
 * Declares per-workspace scribe agreement state keyed by a Long workspaceId. It covers a plain
 * flag for unapproved workspaces, a suspending fetch and record of the agreement, and a refresh of
 * stored agreements.
 */
package com.alvoria.alvoria_user_domain.repository

import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceAgreement

interface WorkspaceAgreementRepository {
    fun userAgreedToScribeInUnapprovedWorkspace(workspaceId: Long)

    fun hasUserAgreedToScribeInUnapprovedWorkspace(workspaceId: Long): Boolean

    /**
     * The result is nullable, so callers must cope with no agreement being returned.
     */
    suspend fun scribeWorkspaceAgreement(workspaceId: Long): WorkspaceAgreement?

    suspend fun userAgreedToScribe(workspaceId: Long)

    /**
     * Updates the workspace agreements for the numeric [workspaceId].
     */
    fun updateWorkspaceAgreements(
        workspaceId: Long,
        ignoreCache: Boolean,
    )
}

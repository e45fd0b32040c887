/*
 * Caches each workspace's SCRIBE agreement status in memory, keyed by workspace id, and keeps it
 * in step with the workspace agreement API. Reads check the cache first and fetch only on a miss;
 * refreshes run in the background; acceptance is recorded locally and then posted to the server.
 * Only successful responses with a body are cached, and exceptions are swallowed, so callers get
 * null or nothing. Consent for unapproved workspaces is stored in UserPreferences, separate from
 * the in-memory map.
 */
package com.alvoria.alvoria_user_data.repository

import android.util.Log
import com.alvoria.alvoria_user_data.mapper.toAgreement
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceAgreement
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceAgreementRole
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceAgreementType
import com.alvoria.alvoria_user_domain.repository.WorkspaceAgreementRepository
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_networking.dto.request.alvoria.workspace.ReqWorkspaceAgreement
import com.alvoria.core_networking.endpoints.alvoria.WorkspaceApi
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WorkspaceAgreementRepositoryImpl(
    private val api: WorkspaceApi,
    private val userPreferences: UserPreferences,
) : WorkspaceAgreementRepository {
    /**
     * Lives only as long as this repository instance and is shared by every method except the two
     * UserPreferences ones.
     */
    private var scribeAgreements: MutableMap<Long, WorkspaceAgreement> = mutableMapOf()

    override suspend fun scribeWorkspaceAgreement(
        workspaceId: Long,
    ): WorkspaceAgreement? {
        val local = scribeAgreements[workspaceId]
        if (local != null) {
            return local
        }

        return try {
            val response =
                api
                    .agreementStatus(
                        workspaceId,
                        agreementType = WorkspaceAgreementType.SCRIBE.key,
                    )
            // A body is parsed even on an error status, but takeIf then drops it, so failures are
            // never cached and the next call asks the server again.
            response
                .body()
                ?.toAgreement()
                ?.takeIf { response.isSuccessful }
                ?.let { agreement ->
                    scribeAgreements[workspaceId] = agreement
                    agreement
                }
        } catch (e: Exception) {
            // Network or parsing exceptions become null, the same result as an unsuccessful
            // response.
            return null
        }
    }

    override fun updateWorkspaceAgreements(
        workspaceId: Long,
        ignoreCache: Boolean,
    ) {
        // With ignoreCache false, a cached entry skips the request entirely; true forces a refresh
        // even when an entry exists.
        if (!ignoreCache && scribeAgreements[workspaceId] != null) {
            return
        }

        // The launch returns at once, so the refreshed value only shows up in later reads of the
        // cache.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                api
                    .agreementStatus(
                        workspaceId,
                        WorkspaceAgreementType.SCRIBE.key,
                    ).let {
                        val response =
                            it.body()?.toAgreement()
                                ?: return@launch
                        if (it.isSuccessful) {
                            scribeAgreements[workspaceId] = response
                        }
                    }
            } catch (e: Exception) {
                // Ignore
            }
        }
    }

    override suspend fun userAgreedToScribe(workspaceId: Long) {
        try {
            // A cached entry is reused, so only a cache miss costs an extra status request.
            val agreement =
                scribeAgreements[workspaceId]
                    ?: api
                        .agreementStatus(
                            workspaceId,
                            WorkspaceAgreementType.SCRIBE.key,
                        ).body()
                        ?.toAgreement()
            // The cached copy keeps the agreement id and role but takes the current time as the
            // acceptance date.
            if (agreement != null) {
                scribeAgreements[workspaceId] =
                    WorkspaceAgreement(
                        agreementId = agreement.agreementId,
                        minRoleRequired = agreement.minRoleRequired,
                        dateOfAcceptance = Date(),
                    )

                api
                    .setAgreementStatus(
                        workspaceId,
                        ReqWorkspaceAgreement(agreement.agreementId),
                    ).let {
                        Log.d("AGREEMENT", it.body().toString())
                    }
            } else {
                // With no agreement available, acceptance is cached with an empty id and MEMBER
                // role, and nothing is sent to the server.
                scribeAgreements[workspaceId] =
                    WorkspaceAgreement(
                        agreementId = "",
                        minRoleRequired = WorkspaceAgreementRole.MEMBER,
                        dateOfAcceptance = Date(),
                    )
            }
        } catch (e: Exception) {
            Log.d("AGREEMENT", "Agreement failed: ${e.localizedMessage}")
        }
    }

    /**
     * Reads persisted preferences, so this answer does not depend on the in-memory cache.
     */
    override fun hasUserAgreedToScribeInUnapprovedWorkspace(
        workspaceId: Long,
    ): Boolean = userPreferences.scribeAgreementWorkspaceIds().contains(workspaceId)

    override fun userAgreedToScribeInUnapprovedWorkspace(workspaceId: Long) {
        userPreferences.setScribeAgreed(workspaceId)
    }
}

/*
 * Fetches workspaces, example workspaces and specialities through WorkspaceApi and wraps each
 * outcome in a Result. Each method calls the API, maps the body into domain models, and succeeds
 * only when the response was successful and had a body. Otherwise NetworkResponseHelper builds the
 * failure, and any exception thrown while calling or mapping is returned as a failure.
 */
package com.alvoria.alvoria_user_data.repository

import com.alvoria.alvoria_user_data.mapper.toWorkspace
import com.alvoria.alvoria_user_domain.model.user.Speciality
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.Workspace
import com.alvoria.alvoria_user_domain.repository.WorkspaceRepository
import com.alvoria.core_networking.endpoints.alvoria.WorkspaceApi
import com.alvoria.core_networking.util.NetworkResponseHelper

class WorkspaceRepositoryImpl(private val api: WorkspaceApi) : WorkspaceRepository {
    override suspend fun workspaces(odsCode: String): Result<List<Workspace>> =
        try {
            val response = api.workspaces(odsCode)
            // mapNotNull drops any item whose toWorkspace conversion yields null, so one bad item
            // shortens the list rather than failing the call.
            val result = response.body()?.workspaces?.mapNotNull { it.toWorkspace() }
            // Both checks are needed: a successful response with no body, or without the
            // workspaces field, still becomes a failure.
            if (response.isSuccessful && result != null) {
                Result.success(result)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun exampleWorkspaces(odsCode: String): Result<List<ExampleWorkspace>> =
        try {
            val response = api.exampleWorkspaces(odsCode)
            // This uses the same filtering and success rule as workspaces.
            val result = response.body()?.exampleWorkspaces?.mapNotNull { it.toWorkspace() }
            if (response.isSuccessful && result != null) {
                Result.success(result)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun specialities(): Result<List<Speciality>> =
        try {
            val response = api.specialities()
            // Entries whose key is not a number or whose value is not a non-blank string are skipped
            val result =
                response.body()?.mapNotNull { entry ->
                    val id = entry.key.toLongOrNull()
                    val name = (entry.value as? String)?.takeIf { it.isNotBlank() }
                    if (id == null || name == null) {
                        null
                    } else {
                        // For example, an entry "7" to "Surgery" becomes Speciality(7, "Surgery").
                        Speciality(id, name)
                    }
                }
            if (response.isSuccessful && result != null) {
                Result.success(result)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
}

/*
 * Declares suspending lookups for workspaces and example workspaces by ODS code, and for
 * specialities, each wrapped in a Result.
 */
package com.alvoria.alvoria_user_domain.repository

import com.alvoria.alvoria_user_domain.model.user.Speciality
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.Workspace

interface WorkspaceRepository {
    /**
     * odsCode is the only filter, with no paging, unlike organisation search.
     */
    suspend fun workspaces(odsCode: String): Result<List<Workspace>>

    suspend fun specialities(): Result<List<Speciality>>

    suspend fun exampleWorkspaces(odsCode: String): Result<List<ExampleWorkspace>>
}

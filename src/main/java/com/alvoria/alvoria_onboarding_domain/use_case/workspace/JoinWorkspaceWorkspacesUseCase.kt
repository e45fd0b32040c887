/*
 * Builds the list of workspaces a user can join for an ODS code by merging real workspaces and
 * example workspaces from the repository into JoinWorkspaceItem rows. A failure loading real
 * workspaces fails the whole call, while a failure loading examples just drops them. Each item
 * goes to a recommended or an ordinary bucket. The result puts recommended items first, then the
 * rest, each group sorted by name ignoring case.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.workspace

import com.alvoria.alvoria_onboarding_domain.R
import com.alvoria.alvoria_onboarding_domain.model.JoinWorkspaceItem
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.Workspace
import com.alvoria.alvoria_user_domain.repository.WorkspaceRepository
import com.alvoria.core_domain.domain.navigation.UIText

class JoinWorkspaceWorkspacesUseCase(
    private val repository: WorkspaceRepository,
) {
    suspend operator fun invoke(odsCode: String): Result<List<JoinWorkspaceItem>> {
        val workspaces =
            repository
                .workspaces(odsCode)
                .onFailure {
                    // Non-local return, so the failure goes to the caller unchanged and getOrThrow
                    // only runs on success.
                    return Result.failure(it)
                }.getOrThrow()
        val exampleWorkspaces =
            repository
                .exampleWorkspaces(odsCode)
                .getOrDefault(emptyList())
        val recommendedWorkspaces = mutableListOf<JoinWorkspaceItem>()
        val workspaceItems = mutableListOf<JoinWorkspaceItem>()

        workspaces.forEach {
            val workspaceItem =
                JoinWorkspaceItem(
                    id = it.id,
                    name = it.name,
                    description = workspaceDescription(it),
                    userCount =
                        if (it.users.size == 1) {
                            UIText.StringResource(R.string.one_team_member)
                        } else {
                            UIText.FormatString(R.string.workspace_members, UIText.DynamicString(it.users.size.toString()))
                        },
                    isExample = false,
                    isRecommended = it.isRecommended,
                )
            if (workspaceItem.isRecommended) {
                recommendedWorkspaces.add(workspaceItem)
            } else {
                workspaceItems.add(workspaceItem)
            }
        }
        exampleWorkspaces.forEach {
            val workspaceItem =
                JoinWorkspaceItem(
                    id = 0,
                    name = it.name,
                    description = exampleWorkspaceDescription(it),
                    userCount = UIText.StringResource(R.string.no_team_members),
                    isExample = true,
                    isRecommended = it.isRecommended,
                )
            if (workspaceItem.isRecommended) {
                recommendedWorkspaces.add(workspaceItem)
            } else {
                workspaceItems.add(workspaceItem)
            }
        }
        // For example, recommended ["beta", "Alpha"] plus others ["Zed"] gives Alpha, beta, Zed.
        return Result.success(recommendedWorkspaces.sortedBy { it.name.lowercase() } + workspaceItems.sortedBy { it.name.lowercase() })
    }

    private fun workspaceDescription(workspace: Workspace): String {
        val isDescriptionNullOrBlank = workspace.description.isBlank()
        val specialities = workspace.specialities.joinToString(",")
        // True only when the comma-joined specialities are non-blank and differ from the workspace
        // name, ignoring case.
        val isSpecialityBlankOrTheSameAsWorkspaceName = specialities.isNotBlank() && specialities.lowercase() != workspace.name.lowercase()

        // For example, description "Ward team", specialities ["Cardiology"] and name "Heart" give
        // "Ward team • Speciality: Cardiology"; with a blank description they give "Speciality:
        // Cardiology".
        return when {
            !isDescriptionNullOrBlank && isSpecialityBlankOrTheSameAsWorkspaceName -> {
                "${workspace.description} • Speciality: $specialities"
            }

            isSpecialityBlankOrTheSameAsWorkspaceName -> {
                "Speciality: $specialities"
            }

            !isDescriptionNullOrBlank -> {
                workspace.description
            }

            else -> ""
        }
    }

    private fun exampleWorkspaceDescription(workspace: ExampleWorkspace): String {
        val specialities = workspace.specialities.joinToString(",") { it.name }
        // Example specialities are objects, so their names are joined; any text only appears when
        // that joined string is non-blank and differs from the name.
        val isSpecialityBlankOrTheSameAsWorkspaceName = specialities.isBlank() || specialities.lowercase() == workspace.name.lowercase()

        return when {
            !isSpecialityBlankOrTheSameAsWorkspaceName -> {
                "Speciality: $specialities"
            }

            else -> ""
        }
    }
}

/*
 * Turns workspace responses into domain models and writes a workspace classification to storage.
 * Each mapper decides which fields are required: a missing required field makes it return null,
 * which the caller must handle, while optional fields fall back to empty text, empty lists, false
 * or zero. RspCreateWorkspace.toUserOrganisation lets a newly created workspace be used as a
 * UserOrganisation. WorkspaceClassification.toEntity is also called from UserMapper when
 * organisations are stored.
 */
package com.alvoria.alvoria_user_data.mapper

import com.alvoria.alvoria_user_domain.model.user.UserOrganisation
import com.alvoria.alvoria_user_domain.model.user.UserOrganisationStatus
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.alvoria_user_domain.model.workspace.Workspace
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassification
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassificationMarket
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceUser
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.response.alvoria.workspace.RspCreateWorkspace
import com.alvoria.core_networking.dto.response.alvoria.workspace.RspExampleWorkspace
import com.alvoria.core_networking.dto.response.alvoria.workspace.RspWorkspace
import com.alvoria.core_networking.dto.response.alvoria.workspace.RspWorkspaceUser
import com.alvoria.core_storage.entity.alvoria.organisation.WorkspaceClassificationsEntity

/**
 * Only id and name are required. Users are converted one by one through RspWorkspaceUser.toUser,
 * and none are dropped.
 */
internal fun RspWorkspace.toWorkspace(): Workspace? {
    val id = id ?: return null
    val name = name ?: return null
    val description = description.orEmpty()
    val isRecommended = isRecommended.orFalse()
    val users = users?.map { it.toUser() }.orEmpty()
    val specialties = specialties.orEmpty()

    return Workspace(
        id = id,
        name = name,
        description = description,
        isRecommended = isRecommended,
        users = users,
        specialities = specialties
    )
}

/**
 * This mapping never fails: a missing id or status becomes zero, so two users without ids would
 * both carry id 0.
 */
internal fun RspWorkspaceUser.toUser(): WorkspaceUser {
    return WorkspaceUser(
        id = id.orZero(),
        applicationUserId = applicationUserId.orEmpty(),
        email = email.orEmpty(),
        fullName = fullName.orEmpty(),
        status = status.orZero(),
    )
}

/**
 * The return inside the name argument exits the whole function before the object is built, so a
 * missing name gives null. Specialities that toSpeciality can't convert are left out.
 */
internal fun RspExampleWorkspace.toWorkspace(): ExampleWorkspace? {
    return ExampleWorkspace(
        name = name ?: return null,
        isRecommended = isRecommended.orFalse(),
        specialities = specialties
            ?.mapNotNull { it.toSpeciality() }
            .orEmpty()
    )
}

/**
 * Requires the workspace and its id, name and odsCode. The classification is always an UNKNOWN
 * market, and a missing organisation node name becomes empty text.
 */
internal fun RspCreateWorkspace.toUserOrganisation(): UserOrganisation? {
    val workspace = workspace ?: return null
    val id = workspace.id ?: return null
    val name = workspace.name ?: return null
    val odsCode = workspace.odsCode ?: return null
    val userSpecialtyRequired = workspace.userSpecialtyRequired.orFalse()
    val settings = workspace.settings?.toSettings()
    val workspaceSpecialties = workspace.workspaceSpecialties
    val status = UserOrganisationStatus.status(workspace.status)
    val organisationName = workspace.organisationNodeName ?: ""
    val classification = WorkspaceClassification(WorkspaceClassificationMarket.UNKNOWN)

    // The arguments are positional, so their order must follow the UserOrganisation constructor.
    return UserOrganisation(
        id,
        name,
        odsCode,
        userSpecialtyRequired,
        settings,
        workspaceSpecialties.orEmpty(),
        status,
        organisationName,
        classification,
    )
}

/**
 * Only the market's value is stored, as market, under the given organisationId.
 */
internal fun WorkspaceClassification.toEntity(organisationId: Long): WorkspaceClassificationsEntity =
    WorkspaceClassificationsEntity(
        organisationId = organisationId,
        market = this.market.value,
    )

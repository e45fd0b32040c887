/*
 * Converts organisation data between network responses, stored entities and domain models. Mappers
 * that read responses return null when a required field such as the id, name or ods code is
 * missing, so a list can be filtered with mapNotNull, as the features list here is. Mappers that
 * read entities or domain models never return null, because those types already hold the required
 * values. Names pass through capitalizeWords at most boundaries. Features and classifications are
 * stored with the organisation's id as their owner key, which ties the child rows to their
 * organisation.
 */
package com.alvoria.alvoria_user_data.mapper

import com.alvoria.alvoria_user_domain.model.user.AllowedOrganisation
import com.alvoria.alvoria_user_domain.model.user.OrganisationFeature
import com.alvoria.alvoria_user_domain.model.user.Speciality
import com.alvoria.alvoria_user_domain.model.user.UserOrganisation
import com.alvoria.alvoria_user_domain.model.user.UserOrganisationSettings
import com.alvoria.alvoria_user_domain.model.user.UserOrganisationStatus
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassification
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassificationMarket
import com.alvoria.core_domain.domain.extensions.capitalizeWords
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orTrue
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaFeature
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaUserOrganisation
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaUserOrganisationSettings
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAllowedOrganisation
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspNhsOrganisation
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspSpeciality
import com.alvoria.core_networking.dto.response.alvoria.workspace.RspWorkspaceClassifications
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaOrganisationFeatureEntity
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaUserOrganisationDataEntity
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaUserOrganisationEntity
import com.alvoria.core_storage.entity.alvoria.organisation.WorkspaceClassificationsEntity

/**
 * Returns null when id, name, ods code or userId is missing. The userId check is a return inside
 * the constructor arguments, so it also aborts the whole function. Classification is always left
 * null here.
 */
internal fun RspAlvoriaUserOrganisation.toEntity(userId: String?): AlvoriaUserOrganisationEntity? {
    val alvoriaOrgId = this.id ?: return null
    val name = this.name?.capitalizeWords() ?: return null
    val odsCode = this.odsCode ?: return null
    return AlvoriaUserOrganisationEntity(
        data = AlvoriaUserOrganisationDataEntity(
            id = alvoriaOrgId,
            name = name,
            odsCode = odsCode,
            defaultWorkspaceId = this.defaultWorkspaceId,
            userSpecialityRequired = this.userSpecialtyRequired.orFalse(),
            userId = userId ?: return null,
            isAdminUser = this.settings?.isAdminUser.orFalse(),
            isApprovedUser = this.settings?.isApprovedUser.orFalse(),
            status = this.status.orZero(),
            organisationName = this.organisationNodeName?.capitalizeWords().orEmpty()
        ),
        features = this.settings?.features?.mapNotNull {
            // The id is already known to be non-null at this point, so mapNotNull only drops
            // features whose name is null.
            it.toEntity(this.id)
        } ?: emptyList(),
        classification = null
    )
}

/**
 * The [RspAlvoriaUserOrganisation.toOrganisation] is nullable because constructing an [UserOrganisation] requires
 * [RspAlvoriaUserOrganisation.id],
 * [RspAlvoriaUserOrganisation.name],
 * [RspAlvoriaUserOrganisation.odsCode]
 * values.
 */
internal fun RspAlvoriaUserOrganisation.toOrganisation(): UserOrganisation? {
    // Unlike toEntity, organisationName is kept as received without capitalizing. Classification
    // always starts as the UNKNOWN market because this response mapping sets no market.
    return UserOrganisation(
        id = id ?: return null,
        name = name?.capitalizeWords() ?: return null,
        odsCode = odsCode ?: return null,
        userSpecialityRequired = userSpecialtyRequired.orFalse(),
        settings = settings?.toSettings(),
        specialities = workspaceSpecialties ?: emptyList(),
        status = UserOrganisationStatus.status(status),
        organisationName = organisationNodeName.orEmpty(),
        classification = WorkspaceClassification(market = WorkspaceClassificationMarket.UNKNOWN)
    )
}

/**
 * Null flags become false and a null feature list becomes empty, so no field of the settings is
 * left null.
 */
internal fun RspAlvoriaUserOrganisationSettings.toSettings(): UserOrganisationSettings {
    return UserOrganisationSettings(
        isApprovedUser = isApprovedUser.orFalse(),
        isAdminUser = isAdminUser.orFalse(),
        features = features?.map { feature -> feature.toFeature() } ?: emptyList()
    )
}

/**
 * A feature with no name gets an empty name here instead of being dropped, unlike the entity
 * mapping below.
 */
internal fun RspAlvoriaFeature.toFeature(): OrganisationFeature {
    return OrganisationFeature(
        name = name.orEmpty(),
        enabled = isEnabled.orFalse()
    )
}

/**
 * Both the organisation id and the feature name are required by the entity, so either being null
 * yields null.
 */
internal fun RspAlvoriaFeature.toEntity(orgId: Long?): AlvoriaOrganisationFeatureEntity? {
    return AlvoriaOrganisationFeatureEntity(
        organisationId = orgId ?: return null,
        name = name ?: return null,
        enabled = isEnabled.orFalse()
    )
}

/**
 * defaultWorkspaceId is always stored as null here. When settings are null, both flags are stored
 * as false and no feature rows are produced.
 */
internal fun UserOrganisation.toEntity(userId: String): AlvoriaUserOrganisationEntity =
    AlvoriaUserOrganisationEntity(
        data = AlvoriaUserOrganisationDataEntity(
            id = id,
            name = name.capitalizeWords(),
            odsCode = odsCode,
            defaultWorkspaceId = null,
            userSpecialityRequired = userSpecialityRequired,
            userId = userId,
            isApprovedUser = settings?.isApprovedUser.orFalse(),
            isAdminUser = settings?.isAdminUser.orFalse(),
            status = status.value,
            organisationName = organisationName
        ),
        features = settings?.features?.map {
            // Each feature row is keyed by this organisation's id, matching the key its
            // classification gets.
            AlvoriaOrganisationFeatureEntity(
                organisationId = id,
                name = it.name,
                enabled = it.enabled
            )
        } ?: emptyList(),
        classification = classification.toEntity(organisationId = id)
    )

/**
 * Specialities are not read from the entity, so they are always empty after loading. A missing
 * classification falls back to the default WorkspaceClassification().
 */
internal fun AlvoriaUserOrganisationEntity.toOrganisation(): UserOrganisation =
    UserOrganisation(
        id = data.id,
        name = data.name.capitalizeWords(),
        odsCode = data.odsCode,
        userSpecialityRequired = data.userSpecialityRequired,
        settings = UserOrganisationSettings(
            isApprovedUser = data.isApprovedUser,
            isAdminUser = data.isAdminUser,
            features = features.map {
                OrganisationFeature(name = it.name, enabled = it.enabled)
            }
        ),
        specialities = emptyList(),
        status = UserOrganisationStatus.status(data.status),
        organisationName = data.organisationName?.capitalizeWords().orEmpty(),
        classification = classification?.toClassification() ?: WorkspaceClassification()
    )

/**
 * Only a missing name yields null. A missing national code becomes empty, and a missing
 * multiple-workspaces flag defaults to true.
 */
internal fun RspAllowedOrganisation.toOrganisation(): AllowedOrganisation? {
    return AllowedOrganisation(
        nationalCode = nationalCode.orEmpty(),
        name = name?.capitalizeWords() ?: return null,
        workspacesEnabled = supportsMultipleWorkspaces.orTrue()
    )
}

/**
 * The return inside let exits toSpeciality itself, so a missing id or a missing name both give
 * null.
 */
internal fun RspSpeciality.toSpeciality(): Speciality? {
    return id?.let { id ->
        Speciality(
            id = id,
            name = name ?: return null
        )
    }
}

/**
 * Applies the same defaults as the allowed-organisation mapping: null on a missing name, an empty
 * national code, and workspaces enabled by default.
 */
internal fun RspNhsOrganisation.toOrganisation(): AllowedOrganisation? {
    return AllowedOrganisation(
        nationalCode = nationalCode.orEmpty(),
        name = name?.capitalizeWords() ?: return null,
        workspacesEnabled = supportsMultipleWorkspaces.orTrue()
    )
}

internal fun RspWorkspaceClassifications.toEntity(organisationId: Long): WorkspaceClassificationsEntity? {

    // Null, empty and whitespace-only markets all count as no data. For example, "  " fails
    // isNotBlank, so no entity is created.
    val hasMarketData = market?.isNotBlank() ?: false
    if (!hasMarketData) return null

    return WorkspaceClassificationsEntity(
        organisationId = organisationId,
        market = market.orEmpty()
    )
}

internal fun WorkspaceClassificationsEntity.toClassification(): WorkspaceClassification =
    WorkspaceClassification(
        market = WorkspaceClassificationMarket.type(market)
    )

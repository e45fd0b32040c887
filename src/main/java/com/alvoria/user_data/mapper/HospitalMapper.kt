/*
 * Converts hospital and organisation data between network responses, stored entities and domain
 * models. A response either becomes an entity for storage or goes straight to a domain model.
 * Stored entities are read back into domain models, and Hospital.toFavouriteHospitalEntity turns a
 * domain hospital into a stored favourite. Many nullable response fields are settled here with
 * empty strings, empty lists, the current time or fixed flags. A missing organisation id is the
 * only case where a mapper in this file returns null.
 */
package com.alvoria.user_data.mapper

import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orTrue
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_networking.dto.response.hospital.RspHospital
import com.alvoria.core_networking.dto.response.hospital.RspHospitalUserData
import com.alvoria.core_networking.dto.response.hospital.RspOrganisation
import com.alvoria.core_storage.entity.hospital.AdminedOrganisationEntity
import com.alvoria.core_storage.entity.hospital.FavouriteHospitalEntity
import com.alvoria.core_storage.entity.hospital.OrganisationEntity
import com.alvoria.core_storage.entity.hospital.WorkspaceEntity
import com.alvoria.user_domain.model.hospital.AdminedOrganisation
import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.hospital.Hospital
import com.alvoria.user_domain.model.hospital.HospitalPermissions
import com.alvoria.user_domain.model.hospital.HospitalUserStatuses
import com.alvoria.user_domain.model.hospital.HospitalWorkspace
import com.alvoria.user_domain.model.hospital.Organisation
import com.alvoria.user_domain.model.hospital.Workspace
import java.util.Date

/**
 * Null name and nickname become empty strings, and a missing updatedAt becomes the current time.
 * Nullable flags pass through orFalse, except favourited and directoryEnabled, which use orTrue.
 * Permission flags are read through permissions?, so a response without a permissions object still
 * reaches orFalse rather than failing. The response's gpEnabled is stored as gpContactsEnabled.
 */
fun RspHospital.toEntity() = FavouriteHospitalEntity(
    id = id,
    name = name ?: "",
    nickname = nickname ?: "",
    prefix = prefix,
    gpCommunity = gpCommunity.orFalse(),
    countryId = countryId.orZero(),
    dropPrefix = dropPrefix.orFalse(),
    closedNetworkEnabled = closedNetworkEnabled.orFalse(),
    contactEmail = contactEmail,
    defaultCounter = defaultCounter,
    favouriteCounter = favouriteCounter,
    favourited = favourited.orTrue(),
    readable = permissions?.readable.orFalse(),
    editable = permissions?.editable.orFalse(),
    adminable = permissions?.adminable.orFalse(),
    inviteRequested = inviteRequested.orFalse(),
    createdAt = createdAt,
    updatedAt = updatedAt ?: Date(),
    favouritedAt = favouritedAt,
    messagingEnabled = messagingEnabled,
    parentId = parentId,
    userCreated = userCreated.orFalse(),
    latitude = latitude,
    longitude = longitude,
    organisationId = organisationId,
    directoryEnabled = directoryEnabled.orTrue(),
    gpContactsEnabled = gpEnabled.orFalse(),
)

/**
 * gpCommunity, contactEmail, the counters, messagingEnabled and the timestamps other than
 * favouritedAt are not carried over.
 */
fun FavouriteHospitalEntity.toHospital() = FavouriteHospital(
    id = id,
    name = name,
    nickname = nickname,
    prefix = prefix,
    countryId = countryId,
    dropPrefix = dropPrefix,
    isPrivate = closedNetworkEnabled,
    readable = readable,
    editable = editable,
    adminable = adminable,
    inviteRequested = inviteRequested,
    favouritedAt = favouritedAt,
    userCreated = userCreated,
    latitude = latitude,
    longitude = longitude,
    organisationId = organisationId,
    directoryEnabled = directoryEnabled.orTrue(),
    gpContactsEnabled = gpContactsEnabled.orFalse(),
)

/**
 * Returns null when the response has no id: the elvis return leaves the function before the entity
 * is built. messagingEnabled, nhsAuthEnabled, rolesMessagingEnabled and criticalAlertsEnabled are
 * always stored as false, and messageStorageDurationDays as null, whatever the response holds.
 * Missing timestamps become now.
 */
fun RspOrganisation.toEntity(): OrganisationEntity? { return OrganisationEntity(
    id = id ?: return null,
    name = name.orEmpty(),
    masterKey = masterKey.orEmpty(),
    messagingEnabled = false,
    nhsAuthEnabled = false,
    createdAt = createdAt ?: Date(),
    updatedAt = updatedAt ?: Date(),
    rolesMessagingEnabled = false,
    criticalAlertsEnabled = false,
    messageStorageDurationDays = null,
    lockingNumbersEnabled = lockingNumbersEnabled.orFalse(),
    directoryMonitoringEnabled = directoryMonitoringEnabled.orFalse(),
) }

/**
 * The stored masterKey is exposed as the domain ods field.
 */
fun OrganisationEntity.toOrganisation() = Organisation(
    id = id,
    name = name,
    ods = masterKey,
    lockingNumbersEnabled = lockingNumbersEnabled,
    directoryMonitoringEnabled = directoryMonitoringEnabled,
)

fun AdminedOrganisationEntity.toAdminedOrganisation() = AdminedOrganisation(
    id = id,
    name = name,
)

/**
 * The hospital is always converted. organisation and adminedOrganisation are mapped only when
 * present and otherwise stay null.
 */
fun WorkspaceEntity.toWorkspace() = Workspace(
    hospital = hospital.toHospital(),
    organisation = organisation?.toOrganisation(),
    adminedOrganisation = adminedOrganisation?.toAdminedOrganisation(),
)

/**
 * organisation stays null when the response carries none. The hospital goes through
 * RspHospital.toHospital below, admins included.
 */
fun RspHospital.toWorkspace() = HospitalWorkspace(
    hospital = this.toHospital(),
    organisation = this.organisation?.toOrganisation(),
)

/**
 * Builds the domain hospital without any permission or favourite state. Each entry in adminUsers
 * becomes a WhitelistedUser tagged with this hospital's id, and a null admin list gives an empty
 * one. closedNetworkEnabled becomes isPrivate, and gpEnabled becomes gpContactsEnabled.
 */
fun RspHospital.toHospital(): Hospital = Hospital(
    id = id,
    name = name.orEmpty(),
    nickname = nickname.orEmpty(),
    prefix = prefix,
    countryId = countryId.orZero(),
    dropPrefix = dropPrefix.orFalse(),
    isPrivate = closedNetworkEnabled.orFalse(),
    userCreated = userCreated.orFalse(),
    latitude = latitude,
    longitude = longitude,
    organisationId = organisationId,
    directoryEnabled = directoryEnabled.orTrue(),
    gpContactsEnabled = gpEnabled.orFalse(),
    whitelistedUsers = adminUsers?.map { it.toWhitelistedUser(hospitalId = id) } ?: emptyList(),
)

/**
 * Each null id list becomes an empty list, so every status field is non-null.
 * inviteRequestedHospitalIds feeds accessRequestedIds, and favouriteHospitalIds feeds
 * favouritedIds.
 */
fun RspHospitalUserData.toStatuses() = HospitalUserStatuses(
    readableIds = readableHospitalIds ?: emptyList(),
    editableIds = editableHospitalIds ?: emptyList(),
    adminableIds = adminableHospitalIds ?: emptyList(),
    favouritedIds = favouriteHospitalIds ?: emptyList(),
    accessRequestedIds = inviteRequestedHospitalIds ?: emptyList(),
)

/**
 * favourited is always true and both timestamps are set to now. Fields that Hospital lacks get
 * fixed defaults: an empty contactEmail, null counters, and false for messagingEnabled and
 * gpCommunity.
 */
fun Hospital.toFavouriteHospitalEntity(
    accessRequested: Boolean,
    permissions: HospitalPermissions,
): FavouriteHospitalEntity = FavouriteHospitalEntity(
    id = id,
    name = name,
    nickname = nickname,
    prefix = prefix,
    gpCommunity = false,
    countryId = countryId,
    dropPrefix = dropPrefix,
    closedNetworkEnabled = isPrivate,
    contactEmail = "",
    defaultCounter = null,
    favouriteCounter = null,
    favourited = true,
    readable = permissions.readable,
    editable = permissions.editable,
    adminable = permissions.adminable,
    inviteRequested = accessRequested,
    createdAt = Date(),
    updatedAt = Date(),
    favouritedAt = null,
    messagingEnabled = false,
    parentId = null,
    userCreated = userCreated,
    latitude = latitude,
    longitude = longitude,
    organisationId = organisationId,
    directoryEnabled = directoryEnabled,
    gpContactsEnabled = gpContactsEnabled,
)

/**
 * Follows the same null-on-missing-id rule as RspOrganisation.toEntity, but builds the domain
 * model directly and skips the stored flags that Organisation lacks. masterKey becomes ods, and a
 * missing one becomes an empty string.
 */
fun RspOrganisation.toOrganisation(): Organisation? { return Organisation(
    id = id ?: return null,
    name = name.orEmpty(),
    ods = masterKey.orEmpty(),
    lockingNumbersEnabled = lockingNumbersEnabled.orFalse(),
    directoryMonitoringEnabled = directoryMonitoringEnabled.orFalse(),
) }

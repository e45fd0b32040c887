/*
 * Converts user data between the network response, the stored entity and the domain model, with
 * helpers for two-factor credentials, Intercom data and onboarding. A fetched response becomes an
 * entity through RspAlvoriaUser.toEntity, an entity becomes the domain AlvoriaUser through toUser,
 * and a domain user is written back through AlvoriaUser.toEntity. The user id is passed into each
 * child mapping (organisations, credentials, onboarding) so those rows are linked to their user.
 * Intercom data, default workspace ids, onboarding tours and the first-time-user flag are not kept
 * in the entity, so they do not survive a domain-to-entity-to-domain round trip.
 */
package com.alvoria.alvoria_user_data.mapper

import com.alvoria.alvoria_user_domain.model.onboarding.OnboardingTour
import com.alvoria.alvoria_user_domain.model.onboarding.UserOnboarding
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.model.user.HealthcareRole
import com.alvoria.alvoria_user_domain.model.user.HealthcareRoleType
import com.alvoria.alvoria_user_domain.model.user.Intercom
import com.alvoria.alvoria_user_domain.model.user.TwoFactorAuthCredentials
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_networking.dto.response.alvoria.organisation.RspAlvoriaIntercom
import com.alvoria.core_networking.dto.response.alvoria.two_fa.RspTwoFactorCredentials
import com.alvoria.core_networking.dto.response.alvoria.user.RspAlvoriaUser
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaOrganisationFeatureEntity
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaUserOrganisationDataEntity
import com.alvoria.core_storage.entity.alvoria.organisation.AlvoriaUserOrganisationEntity
import com.alvoria.core_storage.entity.alvoria.user.AlvoriaUserDataEntity
import com.alvoria.core_storage.entity.alvoria.user.AlvoriaUserEntity
import com.alvoria.core_storage.entity.alvoria.user.OnboardingEntity
import com.alvoria.core_storage.entity.alvoria.user.TwoFactorCredentialsEntity

/**
 * Only a missing alvoriaUserId rejects the response. Other missing flags become false and missing
 * text becomes empty, so a partial response still yields a row.
 */
internal fun RspAlvoriaUser.toEntity(): AlvoriaUserEntity? {
    val alvoriaUserId = alvoriaUserId ?: return null
    val isSecureEmail = isSecureEmail.orFalse()
    val isLoggedIn = isLoggedIn.orFalse()
    val is2FAed = is2FAed.orFalse()
    val analyticsUserIdentifier = analyticsUserIdentifier.orEmpty()
    val email = email.orEmpty()
    val fullName = fullName.orEmpty()
    val subscriptionExpires = createdAt

    // Credentials are left null here, so toUser later fills in empty credentials for a user stored
    // this way. Organisations that their own mapping rejects are dropped, and a missing list
    // becomes empty. Onboarding is always created: a missing terms acceptance becomes false, while
    // a missing cookie choice stays null.
    return AlvoriaUserEntity(
        user = AlvoriaUserDataEntity(
            id = alvoriaUserId,
            isSecureEmail = isSecureEmail,
            isLoggedIn = isLoggedIn,
            isTrustedDevice = is2FAed,
            analyticsUserIdentifier = analyticsUserIdentifier,
            email = email,
            fullName = fullName,
            lastActiveWorkspaceId = lastActiveWorkspaceId,
            role = roleKey,
            otherRoleDetails = roleOtherDetails,
            createdAt = subscriptionExpires,
        ),
        organisations = organisations?.mapNotNull { it.toEntity(userId = alvoriaUserId) }
            ?: emptyList(),
        twoFactorCredentials = null,
        onboarding = OnboardingEntity(
            alvoriaUserId,
            hasAcceptedTermsService = onboarding?.hasAcceptedTermsService.orFalse(),
            hasAcceptedCookies = onboarding?.hasAcceptedCookies
        ),
    )
}

/**
 * Missing hashes become empty strings and the creation time is passed through as given; toUser
 * always sets intercom to null, so this data is not recovered from storage.
 */
internal fun RspAlvoriaIntercom.toIntercom(): Intercom = Intercom(
    userHash = userHash.orEmpty(),
    userIdHash = userIdHash.orEmpty(),
    createdAtUnixTimeSeconds = createdAtUnixTimeSeconds
)

/**
 * Each organisation row gets the user id and a null defaultWorkspaceId. An organisation without
 * settings gets false approved and admin flags and no feature rows. Status and role are stored as
 * their value and key, the classification is stored under the organisation id, and credentials are
 * stored only when present.
 */
internal fun AlvoriaUser.toEntity(): AlvoriaUserEntity = AlvoriaUserEntity(
    user = AlvoriaUserDataEntity(
        id = alvoriaUserId,
        isSecureEmail = isSecureEmail,
        isLoggedIn = isLoggedIn,
        isTrustedDevice = isTrustedDevice,
        analyticsUserIdentifier = analyticsUserIdentifier,
        email = email,
        fullName = fullName,
        lastActiveWorkspaceId = lastActiveWorkspaceId,
        role = role.type.key,
        otherRoleDetails = role.otherDetails,
        createdAt = createdAt
    ),
    organisations = userOrganisations
        .map { userOrganisation ->
            AlvoriaUserOrganisationEntity(
                data = AlvoriaUserOrganisationDataEntity(
                    id = userOrganisation.id,
                    name = userOrganisation.name,
                    odsCode = userOrganisation.odsCode,
                    defaultWorkspaceId = null,
                    userSpecialityRequired = userOrganisation.userSpecialityRequired,
                    userId = alvoriaUserId,
                    isApprovedUser = userOrganisation.settings?.isApprovedUser.orFalse(),
                    isAdminUser = userOrganisation.settings?.isAdminUser.orFalse(),
                    status = userOrganisation.status.value,
                    organisationName = userOrganisation.organisationName,
                ),
                features = userOrganisation.settings?.features?.map {
                    // Each feature row carries its organisation id so it can be matched back to
                    // that organisation.
                    AlvoriaOrganisationFeatureEntity(
                        organisationId = userOrganisation.id,
                        name = it.name,
                        enabled = it.enabled
                    )
                }.orEmpty(),
                classification = userOrganisation.classification.toEntity(userOrganisation.id)
            )
        },
    twoFactorCredentials = twoFactorAuthCredentials?.toEntity(alvoriaUserId),
    onboarding = OnboardingEntity(
        userId = alvoriaUserId,
        hasAcceptedTermsService = onboarding?.hasAcceptedTermsService.orFalse(),
        hasAcceptedCookies = onboarding?.hasAcceptedCookies
    )
)

/**
 * Intercom is always null because the entity has none. Missing credentials become empty strings
 * with TOTP off, so twoFactorAuthCredentials is never null here. The role is looked up from its
 * stored key through HealthcareRoleType.role, organisations come back in a mutable list, and a
 * null onboarding row gives a null onboarding.
 */
internal fun AlvoriaUserEntity.toUser(): AlvoriaUser = AlvoriaUser(
    userOrganisations = organisations.map { entity -> entity.toOrganisation() }.toMutableList(),
    intercom = null,
    isSecureEmail = user.isSecureEmail,
    isLoggedIn = user.isLoggedIn,
    isTrustedDevice = user.isTrustedDevice,
    alvoriaUserId = user.id,
    analyticsUserIdentifier = user.analyticsUserIdentifier,
    email = user.email,
    fullName = user.fullName,
    lastActiveWorkspaceId = user.lastActiveWorkspaceId,
    twoFactorAuthCredentials = twoFactorCredentials?.toCredentials()
        ?: TwoFactorAuthCredentials("", "", false),
    role = HealthcareRole(HealthcareRoleType.role(user.role), user.otherRoleDetails),
    createdAt = user.createdAt,
    onboarding = onboarding?.toOnboarding(),
)

/**
 * Missing text becomes empty and a missing TOTP flag becomes false; the caller's user id links the
 * row to its user.
 */
internal fun RspTwoFactorCredentials.toEntity(userId: String): TwoFactorCredentialsEntity {
    return TwoFactorCredentialsEntity(
        userId,
        obfuscatedPhoneNumber = obfuscatedPhoneNumber.orEmpty(),
        obfuscatedSecondaryEmail = obfuscatedSecondaryEmail.orEmpty(),
        hasTotpEnabled = hasTotpEnabled.orFalse()
    )
}

/**
 * The user id is dropped and the other three fields are copied in order.
 */
internal fun TwoFactorCredentialsEntity.toCredentials(): TwoFactorAuthCredentials {
    return TwoFactorAuthCredentials(
        obfuscatedPhoneNumber,
        obfuscatedSecondaryEmail,
        hasTotpEnabled
    )
}

/**
 * Inverse of toCredentials: the same three fields plus the caller's user id.
 */
internal fun TwoFactorAuthCredentials.toEntity(userId: String): TwoFactorCredentialsEntity {
    return TwoFactorCredentialsEntity(
        userId = userId,
        obfuscatedPhoneNumber = obfuscatedPhoneNumber,
        obfuscatedSecondaryEmail = obfuscatedSecondaryEmail,
        hasTotpEnabled = hasTotpEnabled
    )
}

// Onboarding tours are not stored in the entity, so an empty list is used
internal fun OnboardingEntity.toOnboarding(): UserOnboarding {
    val onboardingTours = listOf<OnboardingTour>()

    val hasAcceptedTermsService = hasAcceptedTermsService
    val hasAcceptedCookies = hasAcceptedCookies

    // isFirstTimeUser is always false for onboarding read from storage, since the entity does not
    // keep it.
    return UserOnboarding(
        onboardingTours,
        isFirstTimeUser = false,
        hasAcceptedTermsService = hasAcceptedTermsService,
        hasAcceptedCookies = hasAcceptedCookies
    )
}

/**
 * Only the user id and the two acceptance flags are kept, which is why toOnboarding fills tours
 * and isFirstTimeUser with defaults.
 */
internal fun UserOnboarding.toEntity(userId: String): OnboardingEntity {
    return OnboardingEntity(
        userId,
        hasAcceptedTermsService,
        hasAcceptedCookies
    )
}

/*
 * Holds a user's profile and derives from its userOrganisations list the active workspace, the
 * distinct organisations and flags that gate switching or joining. Each derived value is a getter
 * that is recomputed on every access. Changing the mutable userOrganisations or
 * lastActiveWorkspaceId therefore changes every result at once. canJoinNewWorkspace builds on
 * canSwitchWorkspace.
 */
package com.alvoria.alvoria_user_domain.model.user

import com.alvoria.alvoria_user_domain.model.onboarding.UserOnboarding
import com.alvoria.core_domain.domain.extensions.isNorthernIrishEmailDomain
import com.alvoria.core_domain.domain.extensions.isScottishEmailDomain
import java.util.Date

data class AlvoriaUser(
    var userOrganisations: List<UserOrganisation>,
    val intercom: Intercom?,
    val isSecureEmail: Boolean,
    val onboarding: UserOnboarding?,
    val isLoggedIn: Boolean,
    val isTrustedDevice: Boolean,
    val alvoriaUserId: String,
    val analyticsUserIdentifier: String,
    val email: String,
    val fullName: String,
    var lastActiveWorkspaceId: Long?,
    val twoFactorAuthCredentials: TwoFactorAuthCredentials,
    var role: HealthcareRole,
    val createdAt: Date?
) {
    val activeWorkspace: UserOrganisation?
        get() {
            // Falls back to the first entry when lastActiveWorkspaceId is null or matches no id.
            // An empty list gives null.
            return userOrganisations.firstOrNull { it.id == lastActiveWorkspaceId } ?: userOrganisations.firstOrNull()
        }

    val organisations: List<Organisation>
        get() {
            val organisations = mutableMapOf<String, Organisation>()
            userOrganisations.forEach {
                // Keyed by odsCode, so workspaces sharing one organisation collapse into a single
                // entry. A later workspace with the same odsCode overwrites the earlier fields, so
                // two entries with odsCode "A1" yield one Organisation.
                organisations[it.odsCode] = Organisation(
                    odsCode = it.odsCode,
                    name = it.organisationName,
                    workspacesEnabled = it.workspacesEnabled,
                    classification = it.classification,
                    primaryCare = it.primaryCare
                )
            }
            // Order follows the first insertion of each odsCode, because mutableMapOf keeps
            // insertion order.
            return organisations.values.toList()
        }

    val activeWorkspaceParentName: String?
        get() = activeWorkspace
            ?.takeIf {
                // A parent name is returned only when workspaces are enabled and the names differ
                // ignoring case. Organisation "Oak" with workspace "oak" gives null.
                it.workspacesEnabled
                    && it.organisationName.lowercase() != it.name.lowercase()
            }
            ?.organisationName


    val emailDomain: String
        get() {
            val parts = email.split("@")
            // Anything other than exactly one "@" yields an empty string. For example, "a@b@c"
            // splits into three parts.
            return if (parts.size == 2) parts.last() else ""
        }

    val canAccessAlvoriaFeatures: Boolean
        get() = !(email.isScottishEmailDomain() || email.isNorthernIrishEmailDomain())

    /**
     * False only when there is exactly one workspace and it is primaryCare with workspaces
     * disabled.
     */
    val canSwitchWorkspace: Boolean get() =
        if (userOrganisations.size == 1
            && userOrganisations.firstOrNull()?.let { it.primaryCare && !it.workspacesEnabled } == true
        )
            false
        else true

    /**
     * Also applies the same check at organisation level: exactly one organisation that is
     * primaryCare with workspaces disabled.
     */
    val canJoinNewWorkspace: Boolean get() =
        canSwitchWorkspace && if (
            organisations.size == 1
            && organisations.firstOrNull()?.let { it.primaryCare && !it.workspacesEnabled } == true
        )
            false
        else true

    /**
     * False only for a single primaryCare organisation, whatever its workspacesEnabled value.
     */
    val canSwitchOrganisation: Boolean get() =
        if (organisations.size == 1
            && organisations.firstOrNull()?.let { it.primaryCare } == true
        )
            false
        else true

    val switchFeaturesEnabled: Boolean
        get() {
            // An empty list enables these features. Otherwise at least one non-primaryCare
            // workspace is needed.
            if (userOrganisations.isEmpty()) return true
            return userOrganisations.any {
                !it.primaryCare
            }
        }
}

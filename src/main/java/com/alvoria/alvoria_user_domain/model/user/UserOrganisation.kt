/*
 * Describes one organisation a user belongs to and derives feature switches and a primary-care
 * flag from its fields. Each feature switch searches the optional settings' feature list for a
 * name compared in lowercase, and only the first matching entry counts. A null settings object or
 * a missing entry reaches orFalse as null.
 */
package com.alvoria.alvoria_user_domain.model.user

import com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassification
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassificationMarket
import com.alvoria.core_domain.domain.extensions.orFalse

data class UserOrganisation(
    val id: Long,
    val name: String,
    val odsCode: String,
    val userSpecialityRequired: Boolean,
    val settings: UserOrganisationSettings?,
    val specialities: List<String>,
    val status: UserOrganisationStatus,
    val organisationName: String,
    val classification: WorkspaceClassification,
) {
    // Features
    val gpMessagingEnabled: Boolean
        get() {
            val caregiverInitiatedEnabled =
                settings?.features?.firstOrNull { it.name.lowercase() == "caregiverinitiated" }?.enabled.orFalse()
            val unifiedInboxAccumailSandboxEnabled =
                settings?.features?.firstOrNull { it.name.lowercase() == "unifiedinboxaccumailsandboxbuild" }?.enabled.orFalse()
            val unifiedInboxICBEnabled = settings?.features?.firstOrNull {
                it.name.lowercase() == "displaymessagegpinswitch"
            }?.enabled.orFalse()

            // GP messaging is true only when all three flags are true at once.
            return caregiverInitiatedEnabled && unifiedInboxAccumailSandboxEnabled && unifiedInboxICBEnabled
        }

    val workspacesEnabled: Boolean
        get() = settings?.features?.firstOrNull { it.name.lowercase() == "flexibleworkspace" }?.enabled.orFalse()

    /**
     * Only ACTIVE passes here, and UserOrganisationStatus.status also maps null or unknown codes
     * to ACTIVE, so those pass too.
     */
    val quickSwitchEnabled: Boolean
        get() = status == UserOrganisationStatus.ACTIVE

    val unifiedInboxEnabled: Boolean
        get() = settings?.features?.firstOrNull {
            it.name.lowercase() == "displayunifiedinboxinswitch"
        }?.enabled.orFalse()

    /**
     * Patient messaging has no flag of its own and reuses the unified-inbox flag.
     */
    val patientMessagingEnabled: Boolean
        get() = unifiedInboxEnabled

    val scribeAccess: AmbientScribeAccessState
        get() {
            val ambientScribeEnabled =
                settings?.features?.firstOrNull { it.name.lowercase() == "ambientscribeweb" }?.enabled.orFalse()
            val ambientScribeMobileDisabled =
                settings?.features?.firstOrNull { it.name.lowercase() == "ambientscribemobiledisable" }?.enabled.orFalse()

            // The mobile-disable flag decides first: when it is on, the result is DISABLED
            // whatever the web flag says. When it is off, web on gives ENABLED and web off gives
            // COMING_SOON.
            return when {
                ambientScribeEnabled && !ambientScribeMobileDisabled -> AmbientScribeAccessState.ENABLED
                !ambientScribeEnabled && !ambientScribeMobileDisabled -> AmbientScribeAccessState.COMING_SOON
                else -> AmbientScribeAccessState.DISABLED
            }
        }

    // Classification
    val primaryCare: Boolean
        get() = classification.market == WorkspaceClassificationMarket.GP
}

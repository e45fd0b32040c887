/*
 * Builds the homepage option groups in a fixed order: Scribe, Alvoria messaging, switch directory
 * tools, then debug. Each private builder returns a list that may be empty, and invoke drops empty
 * groups, so a group's index shifts when an earlier feature is off. The builders read the
 * logged-in user from two repositories. They also consult config for per-hospital GP messaging,
 * system preferences for switch auth, and the build repository for the build type.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.extensions.addIfNotEmpty
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.home_domain.model.HomePageOptionType
import com.alvoria.user_domain.repository.LoggedInUserRepository

/**
 * Groups up the core feature options available for the user. Each sublist represents a group
 * of homepage options related to that particular feature group.
 */
class HomePageFeatureOptionsUseCase(
    private val configRepository: ConfigRepository,
    private val userRepository: UserRepository,
    private val switchUserRepository: LoggedInUserRepository,
    private val buildRepository: BuildRepository,
    private val systemPreferences: SystemPreferences,
) {

    /**
     * The order of these calls is the order of the groups. For example, a release build with only
     * switch tools available yields a single group.
     */
    operator fun invoke(): List<List<HomePageOptionType>> = buildList {
        addIfNotEmpty(scribeOptions())
        addIfNotEmpty(alvoriaOptions())
        addIfNotEmpty(switchOptions())
        addIfNotEmpty(extraOptions())
    }

    private fun scribeOptions(): List<HomePageOptionType> {
        val user = userRepository.loggedInUser() ?: return emptyList()
        val scribeUser = user.activeWorkspace ?: return emptyList()
        // Only ENABLED yields the SCRIBE option; DISABLED and COMING_SOON both give an empty
        // group. The when covers the enum without an else branch, so a new access state needs a
        // branch here.
        return when (scribeUser.scribeAccess) {
            com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState.DISABLED ->
                emptyList()

            com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState.COMING_SOON ->
                emptyList()

            com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState.ENABLED ->
                listOf(HomePageOptionType.SCRIBE)
        }
    }

    private fun alvoriaOptions(): List<HomePageOptionType> {
        val user = userRepository.loggedInUser() ?: return emptyList()
        val alvoriaUser = user.activeWorkspace ?: return emptyList()
        // Both messaging options also require the user-level canAccessAlvoriaFeatures flag, not
        // just the workspace setting.
        val unifiedInboxEnabled = user.canAccessAlvoriaFeatures && alvoriaUser.unifiedInboxEnabled
        val messageGpEnabled = user.canAccessAlvoriaFeatures &&
            alvoriaUser.gpMessagingEnabled &&
            !configRepository.isMessageGpDisabledForHospital(
                switchUserRepository.loggedInUser()?.hospitalId.orZero(),
            )
        return buildList {
            if (unifiedInboxEnabled) add(HomePageOptionType.MESSAGE_PATIENT)
            if (messageGpEnabled) add(HomePageOptionType.MESSAGE_GP)
            // INBOX follows whichever messaging option exists. For example, with inbox on and GP
            // messaging off, the group is [MESSAGE_PATIENT, INBOX].
            if (unifiedInboxEnabled || messageGpEnabled) {
                add(HomePageOptionType.INBOX)
            }
        }
    }

    private fun switchOptions(): List<HomePageOptionType> {
        // When switch auth is enabled, the user checks are skipped and the switch tools are always
        // offered.
        if (!systemPreferences.isSwitchAuthEnabled()) {
            val user = userRepository.loggedInUser() ?: return emptyList()
            val switchFeaturesEnabled = user.switchFeaturesEnabled
            // Without switch features, the tools still appear if the user has at least one
            // favourite workspace.
            if (!switchFeaturesEnabled && switchUserRepository.favouriteWorkspaces().isEmpty()) return emptyList()
        }
        return mutableListOf(
            HomePageOptionType.DIRECTORY,
            HomePageOptionType.QUICK_DIAL,
            HomePageOptionType.EMAILS,
            HomePageOptionType.FAVOURITE_NUMBERS,
        ).apply {
            val gpEnabledFavourite = switchUserRepository.favouriteWorkspaces()
                .firstOrNull { it.hospital.gpContactsEnabled }
            if (gpEnabledFavourite != null) {
                // Inserting at index 1 puts CONTACT_GP right after DIRECTORY: [DIRECTORY,
                // CONTACT_GP, QUICK_DIAL, EMAILS, FAVOURITE_NUMBERS]. One favourite workspace
                // whose hospital has GP contacts enabled is enough.
                add(1, HomePageOptionType.CONTACT_GP)
            }
        }
    }

    /**
     * Non-release builds get a DEBUG group with a single item, always placed last.
     */
    private fun extraOptions(): List<HomePageOptionType> = if (buildRepository.isReleaseVersion()) {
        emptyList()
    } else {
        listOf(HomePageOptionType.DEBUG)
    }
}

package com.alvoria.home_domain.use_case

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.home_domain.model.HomePageOptionType
import com.alvoria.user_domain.repository.LoggedInUserRepository

class AlvoriaFeatureOptionsUseCase(
    private val configRepository: ConfigRepository,
    private val userRepository: UserRepository,
    private val switchUserRepository: LoggedInUserRepository
) {
    /**
     * Inbox options appear only with a logged-in Alvoria user and inbox enabled for the favourite
     * workspaces' hospital ids. Otherwise the list is empty.
     */
    operator fun invoke(): List<HomePageOptionType> =
        if (userRepository.loggedInUser() != null
            && configRepository.isInboxEnabled(switchUserRepository.favouriteWorkspaces().map { it.hospital.id })
        ) {
            listOf(HomePageOptionType.MESSAGE_PATIENT, HomePageOptionType.INBOX)
        } else {
            emptyList()
        }
}

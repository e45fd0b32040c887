package com.alvoria.home_domain.use_case

import com.alvoria.alvoria_user_domain.model.workspace.AmbientScribeAccessState
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.home_domain.model.HomePageWalkthrough
import com.alvoria.home_domain.repository.HomePageCache
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_domain.repository.UserFeaturesRepository

/**
 * The home walkthroughs the user has not seen yet. Workspaces and scribe need no home option, so
 * they are only offered to a user who can switch workspace or has scribe enabled; the others are
 * matched against the home options by the caller.
 */
class UnseenHomePageWalkthroughsUseCase(
    private val userFeaturesRepository: UserFeaturesRepository,
    private val loggedInUserRepository: LoggedInUserRepository,
    private val userRepository: UserRepository,
    private val configRepository: ConfigRepository,
    private val homePageCache: HomePageCache,
) {
    /**
     * isNewUser is the cached "show the introduction" flag (Settings > Tutorials sets it). While it
     * is set every walkthrough counts as unseen; it is cleared once handed out, so the replay shows
     * once.
     */
    operator fun invoke(): HomePageWalkthroughData {
        val user = userRepository.loggedInUser()
        val replay = homePageCache.showIntroductionWalkthrough().also { homePageCache.cacheShowIntroductionWalkthrough(false) }
        val walkthroughs = buildList {
            if (user?.canSwitchWorkspace == true && (replay || !userFeaturesRepository.workspaceWalkthroughShown())) {
                add(HomePageWalkthrough.WORKSPACES)
            }
            if (user?.activeWorkspace?.scribeAccess == AmbientScribeAccessState.ENABLED &&
                (replay || !userFeaturesRepository.scribeHomeWalkthroughShown())
            ) {
                add(HomePageWalkthrough.SCRIBE)
            }
            if (replay || !userFeaturesRepository.inboxWalkthroughShown()) add(HomePageWalkthrough.INBOX)
            if (replay || !userFeaturesRepository.directoryWalkthroughShown()) add(HomePageWalkthrough.DIRECTORY)
            if (replay || !userFeaturesRepository.contactGpWalkthroughShown()) add(HomePageWalkthrough.CONTACT_GP)
        }
        return HomePageWalkthroughData(
            walkthroughs = walkthroughs,
            isNewUser = replay,
        )
    }
}

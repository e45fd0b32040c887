/*
 * Marks home page walkthroughs as seen by calling the UserFeaturesRepository method that matches
 * each given walkthrough.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.home_domain.model.HomePageWalkthrough
import com.alvoria.user_domain.repository.UserFeaturesRepository

class SetUserHasSeenWalkthroughUseCase(private val userFeaturesRepository: UserFeaturesRepository) {

    /**
     * distinct() limits each repository call to once per invocation, so [SCRIBE, SCRIBE, INBOX]
     * gives two calls. An empty list does nothing, and any walkthrough not named below falls to
     * else and is ignored.
     */
    operator fun invoke(walkthroughs: List<HomePageWalkthrough>) = walkthroughs.distinct().forEach { walkthrough ->
        when (walkthrough) {
            HomePageWalkthrough.SCRIBE -> userFeaturesRepository.seenScribeHomeWalkthrough()
            HomePageWalkthrough.WORKSPACES -> userFeaturesRepository.seenWorkspaceWalkthrough()
            HomePageWalkthrough.INBOX -> userFeaturesRepository.seenInboxWalkthrough()
            HomePageWalkthrough.DIRECTORY -> userFeaturesRepository.seenDirectoryWalkthrough()
            HomePageWalkthrough.CONTACT_GP -> userFeaturesRepository.seenContactGpWalkthrough()
            else -> Unit
        }
    }
}

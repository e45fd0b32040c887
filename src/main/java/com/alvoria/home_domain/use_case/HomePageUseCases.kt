/*
 * Groups the home page use cases into one immutable holder, so a consumer can take them all
 * through a single dependency instead of a long constructor list. It holds no logic of its own,
 * and each property just exposes an already-built use case for callers to invoke. One entry,
 * saveToRecentItems, comes from the contact_gp_domain package rather than this one.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.contact_gp_domain.use_case.AddGpContactToRecentsUseCase

/**
 * Each parameter is a val without a default, so whoever builds this must supply every use case,
 * and adding, removing or reordering parameters breaks positional call sites. As a data class, its
 * equals, hashCode, copy and toString cover all listed properties.
 */
data class HomePageUseCases(
    val recentItemsLive: RecentItemsLiveUseCase,
    val hiddenItemsLive: HiddenItemsLiveUseCase,
    val features: HomePageFeatureOptionsUseCase,
    val unseenWalkthroughs: UnseenHomePageWalkthroughsUseCase,
    val setUserHasSeenWalkthrough: SetUserHasSeenWalkthroughUseCase,
    val deleteOutdatedRecentItems: DeleteOutdatedRecentItemsUseCase,
    val trackScreenViewed: TrackScreenViewedUseCase,
    val trackRecentNumberSelected: TrackRecentNumberSelectedUseCase,
    val incrementContactGpNewBadgeViewed: IncrementContactGpNewBadgeViewedUseCase,
    val incrementContactGpSelected: IncrementContactGpUseCase,
    val featureLabel: LabelOnOptionUseCase,
    val unreadMessages: UnreadMessagesUseCase,
    val trackHomePageOptionSelected: TrackHomePageOptionSelectedUseCase,
    val displayWorkspaceSwitcher: DisplayWorkspaceSwitcherUseCase,
    val enableWorkspaceSwitcher: EnableWorkspaceSwitcherUseCase,
    val canRegisterScribeInterest: CanRegisterScribeInterestUseCase,
    val scribeInterestCancelled: ScribeInterestCancelledUseCase,
    val trackScribeFormSelected: TrackScribeFormSelectedUseCase,
    val trackScribeFormClosed: TrackScribeFormClosedUseCase,
    val trackScribeFormShown: TrackScribeFormBannerShownUseCase,
    val trackWalkthroughOptionSelected: TrackWalkthroughOptionSelectedUseCase,
    val trackWalkthroughStepViewed: TrackWalkthroughStepViewedUseCase,
    val showPushNotificationPrompt: ShowPushNotificationPermissionPromptUseCase,
    val trackNotificationPrePermissionPromptViewed: TrackNotificationPrePermissionPromptViewedUseCase,
    val trackNotificationPrePermissionPromptResponse: TrackNotificationPrePermissionPromptResponseUseCase,
    val trackNotificationSystemAlertViewed: TrackNotificationSystemAlertViewedUseCase,
    val trackNotificationSystemAlertResponse: TrackNotificationSystemAlertResponseUseCase,
    val saveToRecentItems: AddGpContactToRecentsUseCase,
)

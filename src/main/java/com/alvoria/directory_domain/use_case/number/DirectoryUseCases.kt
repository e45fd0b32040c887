package com.alvoria.directory_domain.use_case.number

import com.alvoria.directory_domain.use_case.favourites.CachedFavouriteNumbers
import com.alvoria.directory_domain.use_case.favourites.FavouriteDirectoryNumber
import com.alvoria.directory_domain.use_case.favourites.FetchFavourites
import com.alvoria.directory_domain.use_case.favourites.UnfavouriteDirectoryNumber

/**
 * UseCases for directory numbers, their favourites and the related tracking.
 */
data class DirectoryUseCases(
    val cachedNumbers: CachedDirectoryNumbers,
    val updateNumbers: UpdateDirectoryNumbers,
    val deleteNumber: DeleteDirectoryNumber,
    val cachedFavourites: CachedFavouriteNumbers,
    val updateFavourites: FetchFavourites,
    val favourite: FavouriteDirectoryNumber,
    val unfavourite: UnfavouriteDirectoryNumber,
    val lock: LockNumber,
    val unlock: UnlockNumber,
    val exclude: DeleteAndExcludeNumber,
    val saveToRecentItems: SaveNumberToRecentItems,
    val trackScreenViewed: TrackDirectoryViewedUseCase,
    val trackExtensionCalled: TrackExtensionCalledUseCase,
    val showDirectorySwitchTooltip: ShowDirectorySwitchTooltipUseCase,
    val saveUserShownDirectorySwitchTooltip: SaveUserShownDirectorySwitchTooltipUseCase,
    val showNotificationPrePermissionPrompt: ShowNotificationPrePermissionPromptUseCase,
    val trackNotificationPrePermissionPromptViewed: TrackNotificationPrePermissionPromptViewedUseCase,
    val trackNotificationPrePermissionPromptResponse: TrackNotificationPrePermissionPromptResponseUseCase,
    val trackNotificationSystemAlertViewed: TrackNotificationSystemAlertViewedUseCase,
    val trackNotificationSystemAlertResponse: TrackNotificationSystemAlertResponseUseCase,
)

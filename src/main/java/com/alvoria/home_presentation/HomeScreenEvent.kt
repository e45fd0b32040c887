/*
 * Defines the closed set of events that the home screen's walkthrough, tooltips, recents, action
 * sheet, notification prompts and resume can raise. Events without data are singleton objects, and
 * events with a payload are data classes compared by value.
 */
package com.alvoria.home_presentation

import android.app.Activity
import com.alvoria.home_domain.model.HomePageOption
import com.alvoria.home_presentation.recent.RecentsListItem

/**
 * Because the class is sealed, a `when` over it can cover every event without an `else` branch.
 */
sealed class HomeScreenEvent {
    data object OnStartWalkthrough : HomeScreenEvent()

    data object OnNextTooltip : HomeScreenEvent()

    data object OnPreviousTooltip : HomeScreenEvent()

    data object OnCloseTooltip : HomeScreenEvent()

    data object OnChangeRecentItemsSelected : HomeScreenEvent()

    data class OnRecentItemSelected(val recentItem: RecentsListItem) : HomeScreenEvent()

    data class OnCloseWalkthroughModal(val cancelled: Boolean) : HomeScreenEvent()

    data class OnNotificationPrePermissionPromptOptionSelected(val enable: Boolean) : HomeScreenEvent()

    data object OnCloseActionSheet : HomeScreenEvent()

    data class OnActionSheetOptionSelected(val tag: Int) : HomeScreenEvent()

    data object OnScribeInterestSelected : HomeScreenEvent()

    data object OnCancelScribeInterest : HomeScreenEvent()

    data object OnDismissErrorAlert : HomeScreenEvent()

    data class OnHomePageOptionSelected(val option: HomePageOption) : HomeScreenEvent()

    data class OnNotificationSystemAlertResponse(val enabled: Boolean) : HomeScreenEvent()

    /**
     * Keeping this event also keeps its Activity alive.
     */
    data class OnResumed(
        val activity: Activity,
    ) : HomeScreenEvent()
}

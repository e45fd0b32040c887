/*
 * Holds the home screen's display state as one immutable value. It covers workspace and
 * organisation labels, page options, recent items with their action sheets, loading and error
 * alerts, walkthrough pages and a notification permission splash flag.
 */
package com.alvoria.home_presentation

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.home_domain.model.HomePageOption
import com.alvoria.home_domain.model.HomePageWalkthroughTitleData
import com.alvoria.home_domain.model.WalkthroughData
import com.alvoria.home_presentation.recent.RecentsListItem

/**
 * Only displayWorkspaceSwitcher lacks a default, so every construction must supply it. Most other
 * fields start empty, false, zero or null, but workspaceSwitcherEnabled starts true. As a data
 * class, copy() yields a changed state and leaves this one untouched. The options field nests
 * lists rather than holding a flat list.
 */
data class HomeScreenState(
    val displayWorkspaceSwitcher: Boolean,
    val workspaceName: String = "",
    val organisationName: String = "",
    val options: List<List<HomePageOption>> = listOf(),
    val recentItems: List<RecentsListItem> = listOf(),
    val isRecentItemSheetOpen: Boolean = false,
    val recentItemSheetTitle: UIText = UIText.DynamicString(""),
    val recentItemSheetSubtitle: UIText = UIText.DynamicString(""),
    val recentItemSheetOptions: List<ActionSheetOption> = listOf(),
    val isHiddenRecentItemsSheetOpen: Boolean = false,
    val isLoading: Boolean = false,
    val errorAlert: AlertData? = null,
    val walkthroughTitleData: HomePageWalkthroughTitleData? = null,
    val walkthroughs: List<WalkthroughData> = listOf(),
    val currentWalkthroughPage: Int = 0,
    val workspaceSwitcherEnabled: Boolean = true,
    val canRegisterScribeInterest: Boolean = false,
    val showNotificationPermissionSplash: Boolean = false
)

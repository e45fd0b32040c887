/*
 * Immutable snapshot of the admin dashboard's display data: hospital name, visibility flags for
 * each section and the invite button, pending counts, and subtitle texts.
 */
package com.alvoria.admin_presentation.dashbaord.admin

import com.alvoria.core_domain.domain.navigation.UIText

/**
 * Every property defaults to hidden, zero or empty, so AdminDashboardState() is a blank start, and
 * updates go through copy.
 */
data class AdminDashboardState(
    val hospitalName: String = "",
    val showAccessRequests: Boolean = false,
    val showExclusionList: Boolean = false,
    val showDirectoryMonitoring: Boolean = false,
    val showInvites: Boolean = false,
    val showUsers: Boolean = false,
    val accessRequestCount: Int = 0,
    val directoryModificationsCount: Int = 0,
    val accessRequestsSubtitle: UIText = UIText.DynamicString(""),
    val invitesSubtitle: UIText = UIText.DynamicString(""),
    val usersSubtitle: UIText = UIText.DynamicString(""),
    val showInviteButton: Boolean = false,
)

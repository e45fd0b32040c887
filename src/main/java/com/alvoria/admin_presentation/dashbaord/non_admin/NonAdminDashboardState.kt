/*
 * Screen state that starts loading with no user rows.
 */
package com.alvoria.admin_presentation.dashbaord.non_admin

data class NonAdminDashboardState(
    val isLoading: Boolean = true,
    val users: List<NonAdminUserItem> = listOf()
)

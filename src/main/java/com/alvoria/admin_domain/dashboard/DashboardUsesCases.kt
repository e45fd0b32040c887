/*
 * Collects six dashboard use cases, a count and an update for each of access requests, invites and
 * users.
 */
package com.alvoria.admin_domain.dashboard

public data class DashboardUsesCases(
    val accessRequestCount: AccessRequestCount,
    val updateAccessRequests: UpdateAccessRequests,
    val invitesCount: InvitesCount,
    val updateInvites: UpdateInvites,
    val usersCount: UsersCount,
    val updateUsers: UpdateUsers
)

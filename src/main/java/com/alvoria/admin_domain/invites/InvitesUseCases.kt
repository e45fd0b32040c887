package com.alvoria.admin_domain.invites

/**
 * UseCases to observe, fetch and remove invites.
 */
data class InvitesUseCases(
    val invites: ObserveInvites,
    val fetch: Invites,
    val delete: DeleteInvite,
)

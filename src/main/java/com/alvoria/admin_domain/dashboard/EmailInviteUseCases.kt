/*
 * Holds the one invite-sending use case as a data class.
 */
package com.alvoria.admin_domain.dashboard

public data class EmailInviteUseCases(val sendInvite: SendInviteUseCase)

/*
 * Bundles the support feature's use cases so they are injected as one dependency.
 */
package com.alvoria.support_domain.use_case

data class SupportFormUseCases(
    val sendTicket: SendSupportTicketUseCase,
)

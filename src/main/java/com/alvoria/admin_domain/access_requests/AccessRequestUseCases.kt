/*
 * Bundles the observe, refresh, accept and reject access-request use cases into one value object.
 */
package com.alvoria.admin_domain.access_requests

public data class AccessRequestUseCases(
    val requests: ObserveAccessRequestsUseCase,
    val updateRequests: AccessRequestsUseCase,
    val accept: AcceptRequestUseCase,
    val reject: RejectRequestUseCase
)

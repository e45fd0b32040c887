/*
 * Rejects an access request by hospital and request id, unlike acceptance, which keys on email.
 */
package com.alvoria.admin_domain.access_requests

import com.alvoria.access_domain.repository.AccessRequestRepository

public class RejectRequestUseCase(private val repository: AccessRequestRepository) {
    public suspend operator fun invoke(hospitalId: Long, requestId: Long): Result<Any> = repository.rejectRequest(hospitalId, requestId)
}

/*
 * Accepts a hospital access request, identified by hospital id and email, by delegating to the
 * repository.
 */
package com.alvoria.admin_domain.access_requests

import com.alvoria.access_domain.repository.AccessRequestRepository

public class AcceptRequestUseCase(private val repository: AccessRequestRepository) {
    public suspend operator fun invoke(hospitalId: Long, email: String): Result<Any> = repository.acceptRequest(hospitalId, email)
}

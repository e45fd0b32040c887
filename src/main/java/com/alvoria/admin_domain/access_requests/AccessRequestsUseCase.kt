/*
 * Refreshes a hospital's access requests through the repository and returns the resulting list
 * wrapped in a Result.
 */
package com.alvoria.admin_domain.access_requests

import com.alvoria.access_domain.model.HospitalAccessRequest
import com.alvoria.access_domain.repository.AccessRequestRepository

public class AccessRequestsUseCase(private val repository: AccessRequestRepository) {
    public suspend operator fun invoke(hospitalId: Long): Result<List<HospitalAccessRequest>> = repository.updateAccessRequests(hospitalId)
}

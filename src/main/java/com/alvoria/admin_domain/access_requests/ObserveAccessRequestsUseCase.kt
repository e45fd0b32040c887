/*
 * Returns the repository's LiveData of a hospital's access requests, which callers observe for the
 * list instead of receiving one snapshot.
 */
package com.alvoria.admin_domain.access_requests

import androidx.lifecycle.LiveData
import com.alvoria.access_domain.model.HospitalAccessRequest
import com.alvoria.access_domain.repository.AccessRequestRepository

public class ObserveAccessRequestsUseCase(private val repository: AccessRequestRepository) {
    public suspend operator fun invoke(hospitalId: Long): LiveData<List<HospitalAccessRequest>> = repository.accessRequests(hospitalId)
}

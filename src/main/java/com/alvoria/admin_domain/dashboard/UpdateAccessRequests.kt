/*
 * Passes a hospital id to the dashboard repository's access-request update and returns its result
 * unchanged.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.admin_domain.repository.AdminDashboardRepository

class UpdateAccessRequests(private val repository: AdminDashboardRepository) {
    suspend operator fun invoke(hospitalId: Long) = repository.updateAccessRequests(hospitalId)
}

/*
 * Returns the dashboard repository's invites result for one hospital id, unchanged, suspending
 * until it arrives.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.admin_domain.repository.AdminDashboardRepository

class UpdateInvites(private val repository: AdminDashboardRepository) {
    suspend operator fun invoke(hospitalId: Long) = repository.invites(hospitalId)
}

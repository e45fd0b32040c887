/*
 * Returns the dashboard repository's users result for one hospital id, unchanged, suspending until
 * it arrives.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.admin_domain.repository.AdminDashboardRepository

class UpdateUsers(private val repository: AdminDashboardRepository) {
    suspend operator fun invoke(hospitalId: Long) = repository.users(hospitalId)
}

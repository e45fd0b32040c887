/*
 * Returns the dashboard repository's user count for one hospital id, suspending until it arrives.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.admin_domain.repository.AdminDashboardRepository

class UsersCount(private val repository: AdminDashboardRepository) {
    suspend operator fun invoke(hospitalId: Long) = repository.usersCount(hospitalId)
}

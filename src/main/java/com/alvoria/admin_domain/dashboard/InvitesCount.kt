/*
 * Passes a hospital id to the dashboard repository's invite count and returns its result
 * unchanged.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.admin_domain.repository.AdminDashboardRepository

class InvitesCount(private val repository: AdminDashboardRepository) {
    suspend operator fun invoke(hospitalId: Long) = repository.invitesCount(hospitalId)
}

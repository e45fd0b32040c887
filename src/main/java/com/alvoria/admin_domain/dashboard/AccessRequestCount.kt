/*
 * Supplies the access-request count for a hospital as LiveData from the admin dashboard
 * repository.
 */
package com.alvoria.admin_domain.dashboard

import androidx.lifecycle.LiveData
import com.alvoria.admin_domain.repository.AdminDashboardRepository

public class AccessRequestCount(private val repository: AdminDashboardRepository) {
    public suspend operator fun invoke(hospitalId: Long): LiveData<Int> = repository.accessRequestCount(hospitalId)
}

/*
 * Pairs the hospital-fetching and roles use cases for the admin container.
 */
package com.alvoria.admin_domain.dashboard

public data class AdminContainerUseCases(
    val fetchHospital: FetchHospitalAdminUseCase, val roles: RolesUseCase
)

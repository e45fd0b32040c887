/*
 * Groups the four user-management use cases so they can be injected together.
 */
package com.alvoria.admin_domain.users

data class UsersUseCases(
    val users: HospitalUsersUseCase,
    val fetch: UpdateHospitalUsersUseCase,
    val promoteUserToAdmin: PromoteUserToAdminUseCase,
    val revokeAccess: RevokeAccessUseCase,
)

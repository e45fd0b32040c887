/*
 * Hilt module that binds the admin domain repository interfaces to their data-layer
 * implementations in the app-wide singleton component. The dashboard repository is built from
 * three access-domain repositories, which Hilt must also be able to supply, while the edit
 * repository needs no dependencies.
 */
package com.alvoria.admin_data.di

import com.alvoria.access_domain.repository.AccessRequestRepository
import com.alvoria.access_domain.repository.HospitalInviteRepository
import com.alvoria.access_domain.repository.HospitalUserRepository
import com.alvoria.admin_data.repository.AdminDashboardRepositoryImpl
import com.alvoria.admin_data.repository.EditAdminRepositoryImpl
import com.alvoria.admin_domain.repository.AdminDashboardRepository
import com.alvoria.admin_domain.repository.EditAdminRepository
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AdminDataModule {

    @Singleton
    @Provides
    fun provideAdminDashboardRepository(
        accessRequestRepository: AccessRequestRepository,
        inviteRepository: HospitalInviteRepository,
        userRepository: HospitalUserRepository,
    ): AdminDashboardRepository =
        AdminDashboardRepositoryImpl(accessRequestRepository, inviteRepository, userRepository)

    /**
     * One shared instance matters because the implementation keeps its cache in memory, so a
     * second instance would not see numbers cached through the first.
     */
    @Singleton
    @Provides
    fun provideEditAdminRepository(): EditAdminRepository = EditAdminRepositoryImpl()
}

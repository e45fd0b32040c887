/*
 * Binds the three access-domain repository interfaces to their data-layer implementations in
 * Hilt's application-wide component. Each provider takes the shared SwitchApi and SwitchDatabase
 * from the graph. It passes the implementation the API plus one DAO drawn from that database, so
 * all three repositories work against the same database instance.
 */
package com.alvoria.access_data.di

import com.alvoria.access_data.repository.AccessRequestRepositoryImpl
import com.alvoria.access_data.repository.HospitalInviteRepositoryImpl
import com.alvoria.access_data.repository.HospitalUserRepositoryImpl
import com.alvoria.access_domain.repository.AccessRequestRepository
import com.alvoria.access_domain.repository.HospitalInviteRepository
import com.alvoria.access_domain.repository.HospitalUserRepository
import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.core_storage.database.SwitchDatabase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object AccessDataModule {

    @Provides
    @Singleton
    fun providesAccessRequestRepository(
        db: SwitchDatabase,
        api: SwitchApi
    ): AccessRequestRepository {
        return AccessRequestRepositoryImpl(
            api = api,
            dao = db.hospitalAccessRequestDao
        )
    }

    @Provides
    @Singleton
    fun providesUserInviteRepository(
        db: SwitchDatabase,
        api: SwitchApi
    ): HospitalInviteRepository {
        return HospitalInviteRepositoryImpl(
            api = api,
            dao = db.userInviteDao
        )
    }

    @Provides
    @Singleton
    fun providesUsersRepository(
        db: SwitchDatabase,
        api: SwitchApi
    ): HospitalUserRepository {
        return HospitalUserRepositoryImpl(
            api = api,
            dao = db.whitelistUserDao
        )
    }
}

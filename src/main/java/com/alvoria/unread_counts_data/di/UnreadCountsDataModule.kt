package com.alvoria.unread_counts_data.di

import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.unread_counts_data.repository.UnreadCountRepositoryImpl
import com.alvoria.unread_counts_domain.repository.UnreadCountPollRepository
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UnreadCountsDataModule {
    /**
     * One AlvoriaApi instance serves both the inbox and the clinician messaging calls.
     */
    @Provides
    @Singleton
    fun provideUnreadCountRepository(
        api: AlvoriaApi,
        db: SwitchDatabase,
        pollRepository: UnreadCountPollRepository,
    ): UnreadCountRepository = UnreadCountRepositoryImpl(api, api, db.unreadMessageDao, pollRepository)
}

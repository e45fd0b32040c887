/*
 * Hilt module that builds the clinician-messaging repository and message dispatcher once in the
 * singleton component, wiring each to DAOs from the shared SwitchDatabase. The repository receives
 * the API client, the file downloader, and the message, attachment and conversation DAOs. The
 * dispatcher receives the application, the queued message and queued attachment DAOs, the
 * clinician message DAO and the logger. Both are given the same clinicianMessageDao, so each works
 * against the same stored messages.
 */
package com.alvoria.clinician_messaging_data.di

import android.app.Application
import com.alvoria.clinician_messaging_data.repository.ClinicianMessagingRepositoryImpl
import com.alvoria.clinician_messaging_data.repository.GPMessageDispatcherImpl
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository
import com.alvoria.clinician_messaging_domain.repository.GPMessageDispatcher
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi
import com.alvoria.core_networking.util.AlvoriaFileDownloader
import com.alvoria.core_storage.database.SwitchDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ClinicianMessagingDataModule {

    /**
     * Singleton, so every screen shares the in-memory conversation cache.
     */
    @Singleton
    @Provides
    fun provideClinicianMessagingRepository(
        api: AlvoriaApi,
        fileDownloader: AlvoriaFileDownloader,
        db: SwitchDatabase
    ): ClinicianMessagingRepository = ClinicianMessagingRepositoryImpl(
        api,
        fileDownloader,
        db.clinicianMessageDao,
        db.clinicianMessageAttachmentDao,
        db.clinicianConversationDao
    )

    /**
     * Singleton, so queued messages and the listener survive the screen that sent them.
     */
    @Singleton
    @Provides
    fun providesMessageDispatcher(
        app: Application,
        db: SwitchDatabase,
        logger: Logger
    ): GPMessageDispatcher = GPMessageDispatcherImpl(
        app,
        db.queuedMessageDao,
        db.queuedMessageAttachmentDao,
        db.clinicianMessageDao,
        logger
    )
}

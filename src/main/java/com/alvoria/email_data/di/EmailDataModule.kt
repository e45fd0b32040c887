/*
 * Registers the email repositories with Hilt at singleton scope, so one instance of each is shared
 * across the app component.
 */
package com.alvoria.email_data.di

import com.alvoria.core_networking.endpoints.SwitchApi
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.email_data.repository.ChangeEmailRepositoryImpl
import com.alvoria.email_data.repository.EmailRepositoryImpl
import com.alvoria.email_domain.repository.ChangeEmailRepository
import com.alvoria.email_domain.repository.EmailRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object EmailDataModule {

    @Singleton
    @Provides
    fun providesEmailRepository(db: SwitchDatabase, api: SwitchApi): EmailRepository {
        // The email repository gets the email and recent-item DAOs from the shared database, plus
        // the API.
        return EmailRepositoryImpl(db.emailDao, db.recentItemDao, api)
    }

    @Singleton
    @Provides
    fun provideChangeEmailRepository(): ChangeEmailRepository {
        // As a singleton, the change-email values it holds last across screens until clear is
        // called.
        return ChangeEmailRepositoryImpl()
    }
}

/*
 * Binds EditDirectoryRepository once in Hilt's application-wide component, building it from the
 * number and email repositories, so all injection sites share one instance and its in-memory
 * caches.
 */
package com.alvoria.directory_data.di

import com.alvoria.directory_data.repository.EditDirectoryRepositoryImpl
import com.alvoria.directory_domain.repository.EditDirectoryRepository
import com.alvoria.email_domain.repository.EmailRepository
import com.alvoria.number_domain.repository.HospitalNumberRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object DirectoryDataModule {
    @Provides
    @Singleton
    fun providesEditDirectoryRepository(
        numberRepository: HospitalNumberRepository,
        emailRepository: EmailRepository,
    ): EditDirectoryRepository {
        // Sharing one instance means a value staged with cacheInMemory is seen by every consumer.
        return EditDirectoryRepositoryImpl(numberRepository, emailRepository)
    }
}

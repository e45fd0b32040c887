/*
 * Hilt module that binds ShareLinkRepository to ShareLinkRepositoryImpl, built from the injected
 * BuildRepository.
 */
package com.alvoria.sharing_data.di

import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.sharing_data.repository.ShareLinkRepositoryImpl
import com.alvoria.sharing_domain.repository.ShareLinkRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SharingDataModule {

    /**
     * Singleton scope means every injection site in the app shares this one repository instance.
     */
    @Provides
    @Singleton
    fun providesShareLinkRepository(buildRepository: BuildRepository): ShareLinkRepository =
        ShareLinkRepositoryImpl(buildRepository)
}

/*
 * Hilt module giving the app one InboxInMemoryCacheImpl, so every injection of InboxInMemoryCache
 * shares the same state.
 */
package com.alvoria.alvoria_web_data.di

import com.alvoria.alvoria_web_data.repository.InboxInMemoryCacheImpl
import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AlvoriaWebDataModule {

    @Singleton
    @Provides
    fun provideInMemoryCache(): InboxInMemoryCache = InboxInMemoryCacheImpl()
}

/*
 * Hilt module in the app-wide singleton component that binds WebViewCache.
 */
package com.alvoria.core_ui.di

import com.alvoria.core_ui.util.WebViewCache
import com.alvoria.core_ui.util.WebViewCacheImpl
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object CoreUiModule {
    /**
     * Singleton scope shares one WebViewCacheImpl across every injection site.
     */
    @Singleton
    @Provides
    fun providesWebViewCache(): WebViewCache {
        return WebViewCacheImpl()
    }
}

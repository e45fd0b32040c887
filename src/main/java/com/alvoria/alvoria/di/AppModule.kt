/*
 * Hilt singleton module that binds domain interfaces for build info, logout, hospital permissions,
 * unread count polling and onboarding routing to app implementations, and builds the deep link
 * router. Every provider except the onboarding router is @Singleton, so one instance serves the
 * whole process and every activity, including the view model built in ActivityModule. The deep
 * link router takes the BuildRepository bound here plus a ConfigRepository from elsewhere, so Hilt
 * resolves providesBuildRepository before it.
 */
package com.alvoria.alvoria.di

import android.app.Application
import com.alvoria.alvoria.repository.BuildRepositoryImpl
import com.alvoria.alvoria.repository.UnreadCountPollRepositoryImpl
import com.alvoria.alvoria.util.DeepLinkRouter
import com.alvoria.alvoria.util.HospitalPermissionCheckerProviderImpl
import com.alvoria.alvoria.util.HospitalPermissionsHandlerImpl
import com.alvoria.alvoria.navigation.routers.AlvoriaOnboardingRouterImpl
import com.alvoria.alvoria.util.LogoutHandlerImpl
import com.alvoria.alvoria_user_domain.repository.AlvoriaOnboardingRouter
import com.alvoria.alvoria_user_domain.repository.AlvoriaLogoutRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.HospitalPermissionCheckerProvider
import com.alvoria.core_domain.domain.util.HospitalPermissionsHandler
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.core_ui.util.WebViewCache
import com.alvoria.unread_counts_domain.repository.UnreadCountPollRepository
import com.alvoria.user_domain.repository.HospitalRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_domain.repository.LogoutRepository
import com.rudderstack.android.sdk.core.RudderClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * One instance is shared by DeepLinkRouter and the main activity view model.
     */
    @Singleton
    @Provides
    fun providesBuildRepository(app: Application): BuildRepository {
        return BuildRepositoryImpl(app)
    }

    /**
     * Singleton, so every caller that logs out goes through the same handler instance.
     */
    @Singleton
    @Provides
    fun provideLogoutHandler(
        app: Application,
        logoutRepository: LogoutRepository,
        alvoriaLogoutRepository: AlvoriaLogoutRepository,
        rudderClient: RudderClient,
        webViewCache: WebViewCache
    ): LogoutHandler {
        // Receives both logout repositories, the analytics client and the web view cache, all
        // resolved from other singleton bindings.
        return LogoutHandlerImpl(app, logoutRepository, alvoriaLogoutRepository, rudderClient, webViewCache)
    }

    /**
     * Needs no dependencies, and a single shared instance is created on first request.
     */
    @Singleton
    @Provides
    fun provideHospitalUnauthorizedChecker(): HospitalPermissionsHandler {
        return HospitalPermissionsHandlerImpl()
    }

    @Singleton
    @Provides
    fun provideHospitalUPermissionChecker(
        hospitalRepository: HospitalRepository,
        loggedInUserRepository: LoggedInUserRepository
    ): HospitalPermissionCheckerProvider {
        // Built from the hospital and logged-in user repositories.
        return HospitalPermissionCheckerProviderImpl(hospitalRepository, loggedInUserRepository)
    }

    /**
     * Singleton, so the main activity view model and any other consumer share one poll repository.
     */
    @Singleton
    @Provides
    fun provideUnreadCountPollRepository(): UnreadCountPollRepository {
        return UnreadCountPollRepositoryImpl()
    }

    @Singleton
    @Provides
    fun provideDeepLinkRouter(
        buildRepository: BuildRepository,
        configRepository: ConfigRepository
    ): DeepLinkRouter {
        // Named arguments keep the two repositories from being swapped if the constructor order
        // changes.
        return DeepLinkRouter(
            buildRepository = buildRepository,
            configRepository = configRepository
        )
    }

    /**
     * Picks the first sign-in or organisation step for a feature from the user's account status.
     */
    @Provides
    fun providesOnboardingRouter(userRepository: UserRepository): AlvoriaOnboardingRouter {
        // Without @Singleton, each injection point gets a new router around the injected
        // UserRepository.
        return AlvoriaOnboardingRouterImpl(userRepository)
    }
}

/*
 * Hilt module, installed per activity, that builds the main activity's view model and the app
 * review requester it consumes. Neither provider is scoped, so each injection builds a fresh
 * object. The view model provider takes nineteen dependencies and passes them straight to the view
 * model's constructor, so Hilt resolves provideAppReviewRequester first. Singleton bindings such
 * as BuildRepository and DeepLinkRouter from AppModule are visible here, because the activity
 * component is a child of the singleton component.
 */
package com.alvoria.alvoria.di

import android.app.Application
import com.alvoria.alvoria.activity.MainActivityViewModel
import com.alvoria.alvoria.util.AppReviewRequester
import com.alvoria.alvoria.util.DeepLinkRouter
import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.config_domain.repository.JavascriptRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.survey_domain.repository.SurveyRepository
import com.alvoria.unread_counts_domain.repository.UnreadCountPollRepository
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * Bindings here live only as long as one activity's component and can read singleton bindings, but
 * singleton bindings cannot read these.
 */
@Module
@InstallIn(ActivityComponent::class)
object ActivityModule {

    /**
     * Unscoped, so the view model and any other injection point each get their own requester built
     * around the injected UserPreferences.
     */
    @Provides
    fun provideAppReviewRequester(userPreferences: UserPreferences) = AppReviewRequester(userPreferences)

    /**
     * Unscoped, so every injection gets a new view model. Arguments are positional and follow the
     * constructor's order, not this parameter list: alvoriaUserRepository comes before
     * loggedInUserRepository, and buildRepository comes after notificationRegistrationRepository.
     * Reordering either list must keep the call matching the constructor.
     */
    @Provides
    fun providesMainViewModel(
        loggedInUserRepository: LoggedInUserRepository,
        alvoriaUserRepository: UserRepository,
        configRepository: ConfigRepository,
        securityPinRepository: SecurityPinRepository,
        eventTracker: EventTracker,
        systemPreferences: SystemPreferences,
        appReviewRequester: AppReviewRequester,
        privacyRepository: PrivacyRepository,
        unreadCountRepository: UnreadCountRepository,
        unreadCountPollRepository: UnreadCountPollRepository,
        app: Application,
        deepLinkRouter: DeepLinkRouter,
        inboxInMemoryCache: InboxInMemoryCache,
        buildRepository: BuildRepository,
        javascriptRepository: JavascriptRepository,
        notificationRegistrationRepository: NotificationRegistrationRepository,
        userPreferences: UserPreferences,
        logger: Logger,
        surveyRepository: SurveyRepository
    ): MainActivityViewModel = MainActivityViewModel(
        alvoriaUserRepository,
        loggedInUserRepository,
        configRepository,
        securityPinRepository,
        eventTracker,
        systemPreferences,
        appReviewRequester,
        privacyRepository,
        unreadCountRepository,
        unreadCountPollRepository,
        app,
        deepLinkRouter,
        inboxInMemoryCache,
        javascriptRepository,
        notificationRegistrationRepository,
        buildRepository,
        userPreferences,
        logger,
        surveyRepository
    )
}

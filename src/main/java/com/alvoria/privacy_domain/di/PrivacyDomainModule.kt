/*
 * Hilt module, installed in the ViewModel component, that builds the two privacy use-case bundles
 * from an EventTracker and a PrivacyRepository bound elsewhere. Neither provider has a scope
 * annotation, so Dagger runs the method again for each injection and every ViewModel gets its own
 * bundle.
 */
package com.alvoria.privacy_domain.di

import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.analytics_domain.repository.PrivacyRepository
import com.alvoria.privacy_domain.use_case.CookieAgreementUseCases
import com.alvoria.privacy_domain.use_case.HasCurrentUserAcceptedAnalyticsLiveUseCase
import com.alvoria.privacy_domain.use_case.HasCurrentUserAcceptedAnalyticsUseCase
import com.alvoria.privacy_domain.use_case.PrivacySettingsUseCases
import com.alvoria.privacy_domain.use_case.SaveCookieAgreementUseCase
import com.alvoria.privacy_domain.use_case.TrackCookiesAgreedUseCase

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
object PrivacyDomainModule {
    @Provides
    fun providesCookieAgreementUseCases(
        eventTracker: EventTracker,
        privacyRepository: PrivacyRepository
    ): CookieAgreementUseCases {
        // Argument order follows the CookieAgreementUseCases constructor, tracking first and
        // saving second.
        return CookieAgreementUseCases(
            TrackCookiesAgreedUseCase(eventTracker),
            SaveCookieAgreementUseCase(privacyRepository)
        )
    }

    @Provides
    fun providesPrivacySettingsUseCases(
        privacyRepository: PrivacyRepository
    ): PrivacySettingsUseCases {
        // Both queries wrap the same repository instance, so the one-time and live answers come
        // from one source.
        return PrivacySettingsUseCases(
            HasCurrentUserAcceptedAnalyticsUseCase(privacyRepository),
            HasCurrentUserAcceptedAnalyticsLiveUseCase(privacyRepository)
        )
    }
}

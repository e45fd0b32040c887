/*
 * Supplies CookieAgreementUseCases to a Dagger graph by pulling an EventTracker and a
 * PrivacyRepository from their providers on each get() and passing them to
 * PrivacyDomainModule.INSTANCE. The static create builds the factory from two providers, and the
 * static providesCookieAgreementUseCases builds the object directly from instances already
 * resolved. The factory keeps no result between calls, so each get() asks the module again.
 */
package com.alvoria.privacy_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.analytics_domain.repository.PrivacyRepository;
import com.alvoria.privacy_domain.use_case.CookieAgreementUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyDomainModule_ProvidesCookieAgreementUseCasesFactory implements Factory<CookieAgreementUseCases> {
    private final Provider<EventTracker> eventTrackerProvider;
    private final Provider<PrivacyRepository> privacyRepositoryProvider;

    public PrivacyDomainModule_ProvidesCookieAgreementUseCasesFactory(Provider<EventTracker> eventTrackerProvider, Provider<PrivacyRepository> privacyRepositoryProvider) {
        this.eventTrackerProvider = eventTrackerProvider;
        this.privacyRepositoryProvider = privacyRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public CookieAgreementUseCases get() {
        // Both dependencies are resolved at call time, tracker first and then repository, since
        // Java evaluates arguments left to right.
        return providesCookieAgreementUseCases(this.eventTrackerProvider.get(), this.privacyRepositoryProvider.get());
    }

    public static PrivacyDomainModule_ProvidesCookieAgreementUseCasesFactory create(Provider<EventTracker> eventTrackerProvider, Provider<PrivacyRepository> privacyRepositoryProvider) {
        return new PrivacyDomainModule_ProvidesCookieAgreementUseCasesFactory(eventTrackerProvider, privacyRepositoryProvider);
    }

    public static CookieAgreementUseCases providesCookieAgreementUseCases(EventTracker eventTracker, PrivacyRepository privacyRepository) {
        // checkNotNullFromProvides throws if the module method returns null, so no null reaches
        // the graph.
        return Preconditions.checkNotNullFromProvides(PrivacyDomainModule.INSTANCE.providesCookieAgreementUseCases(eventTracker, privacyRepository));
    }
}

/*
 * Supplies PrivacySettingsUseCases to a Dagger graph. get() takes a PrivacyRepository from its
 * provider and passes it to PrivacyDomainModule.INSTANCE. The factory holds no cached value, so
 * each call returns whatever the module produces then.
 */
package com.alvoria.privacy_domain.di;

import com.alvoria.analytics_domain.repository.PrivacyRepository;
import com.alvoria.privacy_domain.use_case.PrivacySettingsUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrivacyDomainModule_ProvidesPrivacySettingsUseCasesFactory implements Factory<PrivacySettingsUseCases> {
    private final Provider<PrivacyRepository> privacyRepositoryProvider;

    public PrivacyDomainModule_ProvidesPrivacySettingsUseCasesFactory(Provider<PrivacyRepository> privacyRepositoryProvider) {
        this.privacyRepositoryProvider = privacyRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public PrivacySettingsUseCases get() {
        return providesPrivacySettingsUseCases(this.privacyRepositoryProvider.get());
    }

    /**
     * create only wraps the provider; nothing is resolved until get() runs.
     */
    public static PrivacyDomainModule_ProvidesPrivacySettingsUseCasesFactory create(Provider<PrivacyRepository> privacyRepositoryProvider) {
        return new PrivacyDomainModule_ProvidesPrivacySettingsUseCasesFactory(privacyRepositoryProvider);
    }

    public static PrivacySettingsUseCases providesPrivacySettingsUseCases(PrivacyRepository privacyRepository) {
        // If the module returns null, checkNotNullFromProvides throws instead of handing it on.
        return Preconditions.checkNotNullFromProvides(PrivacyDomainModule.INSTANCE.providesPrivacySettingsUseCases(privacyRepository));
    }
}

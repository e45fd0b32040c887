/*
 * Builds a PrivacySettingsViewModel for Dagger, passing it the PrivacySettingsUseCases taken from
 * the provider on each get().
 */
package com.alvoria.privacy_presentation.settings;

import com.alvoria.privacy_domain.use_case.PrivacySettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsViewModel_Factory implements Factory<PrivacySettingsViewModel> {
    private final Provider<PrivacySettingsUseCases> useCasesProvider;

    public PrivacySettingsViewModel_Factory(Provider<PrivacySettingsUseCases> useCasesProvider) {
        this.useCasesProvider = useCasesProvider;
    }

    @Override // javax.inject.Provider
    public PrivacySettingsViewModel get() {
        // Each call constructs a new view model, and this factory keeps no instance between calls.
        return newInstance(this.useCasesProvider.get());
    }

    public static PrivacySettingsViewModel_Factory create(Provider<PrivacySettingsUseCases> provider) {
        return new PrivacySettingsViewModel_Factory(provider);
    }

    /**
     * newInstance bypasses the provider, for callers that already hold the use cases.
     */
    public static PrivacySettingsViewModel newInstance(PrivacySettingsUseCases privacySettingsUseCases) {
        return new PrivacySettingsViewModel(privacySettingsUseCases);
    }
}

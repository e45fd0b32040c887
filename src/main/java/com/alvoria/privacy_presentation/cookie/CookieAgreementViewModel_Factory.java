/*
 * Builds a CookieAgreementViewModel for Dagger, passing it the CookieAgreementUseCases taken from
 * the provider on each get().
 */
package com.alvoria.privacy_presentation.cookie;

import com.alvoria.privacy_domain.use_case.CookieAgreementUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookieAgreementViewModel_Factory implements Factory<CookieAgreementViewModel> {
    private final Provider<CookieAgreementUseCases> useCasesProvider;

    public CookieAgreementViewModel_Factory(Provider<CookieAgreementUseCases> useCasesProvider) {
        this.useCasesProvider = useCasesProvider;
    }

    @Override // javax.inject.Provider
    public CookieAgreementViewModel get() {
        // Each call constructs a new view model, and this factory keeps no instance between calls.
        return newInstance(this.useCasesProvider.get());
    }

    public static CookieAgreementViewModel_Factory create(Provider<CookieAgreementUseCases> provider) {
        return new CookieAgreementViewModel_Factory(provider);
    }

    /**
     * newInstance bypasses the provider, for callers that already hold the use cases.
     */
    public static CookieAgreementViewModel newInstance(CookieAgreementUseCases cookieAgreementUseCases) {
        return new CookieAgreementViewModel(cookieAgreementUseCases);
    }
}

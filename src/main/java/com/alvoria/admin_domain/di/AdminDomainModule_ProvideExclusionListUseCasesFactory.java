/*
 * Supplies ExclusionListUseCases from an ExcludedNumberRepository through
 * AdminDomainModule.INSTANCE. get() resolves the repository provider on every call, and the static
 * provide method throws NullPointerException if the module returns null.
 */
package com.alvoria.admin_domain.di;

import com.alvoria.admin_domain.exclusion_list.ExclusionListUseCases;
import com.alvoria.number_domain.repository.ExcludedNumberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdminDomainModule_ProvideExclusionListUseCasesFactory implements Factory<ExclusionListUseCases> {
    private final Provider<ExcludedNumberRepository> repositoryProvider;

    public AdminDomainModule_ProvideExclusionListUseCasesFactory(Provider<ExcludedNumberRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ExclusionListUseCases get() {
        // Each call resolves the provider again before building.
        return provideExclusionListUseCases(this.repositoryProvider.get());
    }

    public static AdminDomainModule_ProvideExclusionListUseCasesFactory create(Provider<ExcludedNumberRepository> repositoryProvider) {
        return new AdminDomainModule_ProvideExclusionListUseCasesFactory(repositoryProvider);
    }

    /**
     * Shares its name with the AdminDomainModule2 factory's method, but it returns
     * ExclusionListUseCases rather than EditExcludedNumberUseCases and calls a different module.
     */
    public static ExclusionListUseCases provideExclusionListUseCases(ExcludedNumberRepository repository) {
        return Preconditions.checkNotNullFromProvides(AdminDomainModule.INSTANCE.provideExclusionListUseCases(repository));
    }
}

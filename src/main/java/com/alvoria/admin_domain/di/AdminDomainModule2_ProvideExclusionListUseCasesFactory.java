/*
 * Supplies EditExcludedNumberUseCases from AdminDomainModule2. Each get() resolves an
 * ExcludedNumberRepository and passes it to the module's provide method, whose result must not be
 * null. A factory with a similar name yields ExclusionListUseCases from AdminDomainModule instead,
 * so the two bindings have different types.
 */
package com.alvoria.admin_domain.di;

import com.alvoria.admin_domain.exclusion_list.EditExcludedNumberUseCases;
import com.alvoria.number_domain.repository.ExcludedNumberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdminDomainModule2_ProvideExclusionListUseCasesFactory implements Factory<EditExcludedNumberUseCases> {
    private final Provider<ExcludedNumberRepository> repositoryProvider;

    public AdminDomainModule2_ProvideExclusionListUseCasesFactory(Provider<ExcludedNumberRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public EditExcludedNumberUseCases get() {
        return provideExclusionListUseCases(this.repositoryProvider.get());
    }

    public static AdminDomainModule2_ProvideExclusionListUseCasesFactory create(Provider<ExcludedNumberRepository> repositoryProvider) {
        return new AdminDomainModule2_ProvideExclusionListUseCasesFactory(repositoryProvider);
    }

    /**
     * Static entry point for callers that already hold the repository. A null return from the
     * module throws NullPointerException here.
     */
    public static EditExcludedNumberUseCases provideExclusionListUseCases(ExcludedNumberRepository repository) {
        return Preconditions.checkNotNullFromProvides(AdminDomainModule2.INSTANCE.provideExclusionListUseCases(repository));
    }
}

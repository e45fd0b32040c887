/*
 * Supplies AccessRequestUseCases from an AccessRequestRepository. get() resolves the repository
 * provider and passes it to providesAccessRequestUseCases. That method calls
 * AdminDomainModule.INSTANCE and throws NullPointerException if the result is null.
 */
package com.alvoria.admin_domain.di;

import com.alvoria.access_domain.repository.AccessRequestRepository;
import com.alvoria.admin_domain.access_requests.AccessRequestUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdminDomainModule_ProvidesAccessRequestUseCasesFactory implements Factory<AccessRequestUseCases> {
    /**
     * Kept as a provider, so the repository is fetched on each get() and not when the factory is
     * built.
     */
    private final Provider<AccessRequestRepository> repositoryProvider;

    public AdminDomainModule_ProvidesAccessRequestUseCasesFactory(Provider<AccessRequestRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AccessRequestUseCases get() {
        return providesAccessRequestUseCases(this.repositoryProvider.get());
    }

    /**
     * Only stores the provider, and nothing is resolved yet.
     */
    public static AdminDomainModule_ProvidesAccessRequestUseCasesFactory create(Provider<AccessRequestRepository> repositoryProvider) {
        return new AdminDomainModule_ProvidesAccessRequestUseCasesFactory(repositoryProvider);
    }

    public static AccessRequestUseCases providesAccessRequestUseCases(AccessRequestRepository repository) {
        return Preconditions.checkNotNullFromProvides(AdminDomainModule.INSTANCE.providesAccessRequestUseCases(repository));
    }
}

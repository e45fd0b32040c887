/*
 * Supplies UsersUseCases from a HospitalUserRepository. It resolves the provider on each get() and
 * passes the repository to AdminDomainModule.INSTANCE. A null result from the module raises
 * NullPointerException in the static provide method.
 */
package com.alvoria.admin_domain.di;

import com.alvoria.access_domain.repository.HospitalUserRepository;
import com.alvoria.admin_domain.users.UsersUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdminDomainModule_ProvideUserUseCasesFactory implements Factory<UsersUseCases> {
    private final Provider<HospitalUserRepository> repositoryProvider;

    public AdminDomainModule_ProvideUserUseCasesFactory(Provider<HospitalUserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public UsersUseCases get() {
        return provideUserUseCases(this.repositoryProvider.get());
    }

    public static AdminDomainModule_ProvideUserUseCasesFactory create(Provider<HospitalUserRepository> repositoryProvider) {
        return new AdminDomainModule_ProvideUserUseCasesFactory(repositoryProvider);
    }

    /**
     * Entry point for callers that already hold a repository, with the same null check as get().
     */
    public static UsersUseCases provideUserUseCases(HospitalUserRepository repository) {
        return Preconditions.checkNotNullFromProvides(AdminDomainModule.INSTANCE.provideUserUseCases(repository));
    }
}

/*
 * Supplies EmailInviteUseCases from a HospitalRepository. get() resolves the repository provider
 * and forwards it to AdminDomainModule.INSTANCE, and the static provide method rejects a null
 * result with NullPointerException.
 */
package com.alvoria.admin_domain.di;

import com.alvoria.admin_domain.dashboard.EmailInviteUseCases;
import com.alvoria.user_domain.repository.HospitalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdminDomainModule_ProvideEmailInviteUseCasesFactory implements Factory<EmailInviteUseCases> {
    /**
     * Resolved only when get() runs, so building the factory does not touch the repository.
     */
    private final Provider<HospitalRepository> repositoryProvider;

    public AdminDomainModule_ProvideEmailInviteUseCasesFactory(Provider<HospitalRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public EmailInviteUseCases get() {
        return provideEmailInviteUseCases(this.repositoryProvider.get());
    }

    /**
     * Same as calling the constructor, and it is the static way to obtain a factory.
     */
    public static AdminDomainModule_ProvideEmailInviteUseCasesFactory create(Provider<HospitalRepository> repositoryProvider) {
        return new AdminDomainModule_ProvideEmailInviteUseCasesFactory(repositoryProvider);
    }

    public static EmailInviteUseCases provideEmailInviteUseCases(HospitalRepository repository) {
        return Preconditions.checkNotNullFromProvides(AdminDomainModule.INSTANCE.provideEmailInviteUseCases(repository));
    }
}

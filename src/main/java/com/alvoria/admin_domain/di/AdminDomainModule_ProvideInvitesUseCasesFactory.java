/*
 * Supplies InvitesUseCases from a HospitalInviteRepository. get() resolves the repository
 * provider, and the static provideInvitesUseCases then hands it to AdminDomainModule.INSTANCE,
 * throwing NullPointerException if the module returns null.
 */
package com.alvoria.admin_domain.di;

import com.alvoria.access_domain.repository.HospitalInviteRepository;
import com.alvoria.admin_domain.invites.InvitesUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdminDomainModule_ProvideInvitesUseCasesFactory implements Factory<InvitesUseCases> {
    /**
     * Not resolved until get(), so creating the factory has no effect on the repository.
     */
    private final Provider<HospitalInviteRepository> repositoryProvider;

    public AdminDomainModule_ProvideInvitesUseCasesFactory(Provider<HospitalInviteRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public InvitesUseCases get() {
        return provideInvitesUseCases(this.repositoryProvider.get());
    }

    public static AdminDomainModule_ProvideInvitesUseCasesFactory create(Provider<HospitalInviteRepository> repositoryProvider) {
        return new AdminDomainModule_ProvideInvitesUseCasesFactory(repositoryProvider);
    }

    /**
     * Callable directly with a repository, bypassing the provider, and it keeps the same null
     * check.
     */
    public static InvitesUseCases provideInvitesUseCases(HospitalInviteRepository repository) {
        return Preconditions.checkNotNullFromProvides(AdminDomainModule.INSTANCE.provideInvitesUseCases(repository));
    }
}

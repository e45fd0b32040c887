/*
 * Supplies DashboardUsesCases from an AdminDashboardRepository through AdminDomainModule.INSTANCE.
 * get() resolves the repository provider, and the static provide method rejects a null module
 * result with NullPointerException.
 */
package com.alvoria.admin_domain.di;

import com.alvoria.admin_domain.dashboard.DashboardUsesCases;
import com.alvoria.admin_domain.repository.AdminDashboardRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdminDomainModule_ProvidesDashboardUseCasesFactory implements Factory<DashboardUsesCases> {
    /**
     * Fetched on each get(), so the dashboard use cases receive whatever repository the provider
     * yields at that moment.
     */
    private final Provider<AdminDashboardRepository> repositoryProvider;

    public AdminDomainModule_ProvidesDashboardUseCasesFactory(Provider<AdminDashboardRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DashboardUsesCases get() {
        return providesDashboardUseCases(this.repositoryProvider.get());
    }

    public static AdminDomainModule_ProvidesDashboardUseCasesFactory create(Provider<AdminDashboardRepository> repositoryProvider) {
        return new AdminDomainModule_ProvidesDashboardUseCasesFactory(repositoryProvider);
    }

    /**
     * Usable when a repository is already in hand.
     */
    public static DashboardUsesCases providesDashboardUseCases(AdminDashboardRepository repository) {
        return Preconditions.checkNotNullFromProvides(AdminDomainModule.INSTANCE.providesDashboardUseCases(repository));
    }
}

/*
 * Supplies AdminContainerUseCases, built from a HospitalRepository and a ConfigRepository via
 * AdminDomainModule.INSTANCE. get() resolves the hospital repository provider first and the config
 * provider second, then passes both to the static provide method. That method throws if the module
 * returns null.
 */
package com.alvoria.admin_domain.di;

import com.alvoria.admin_domain.dashboard.AdminContainerUseCases;
import com.alvoria.config_domain.repository.ConfigRepository;
import com.alvoria.user_domain.repository.HospitalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdminDomainModule_ProvideAdminContainerUseCasesFactory implements Factory<AdminContainerUseCases> {
    /**
     * The fields are declared config-first, yet the constructor and create() take the
     * hospital-repository provider first, and callers follow the parameter order.
     */
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<HospitalRepository> repositoryProvider;

    public AdminDomainModule_ProvideAdminContainerUseCasesFactory(Provider<HospitalRepository> repositoryProvider, Provider<ConfigRepository> configRepositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
    }

    @Override
    public AdminContainerUseCases get() {
        return provideAdminContainerUseCases(this.repositoryProvider.get(), this.configRepositoryProvider.get());
    }

    public static AdminDomainModule_ProvideAdminContainerUseCasesFactory create(Provider<HospitalRepository> repositoryProvider, Provider<ConfigRepository> configRepositoryProvider) {
        return new AdminDomainModule_ProvideAdminContainerUseCasesFactory(repositoryProvider, configRepositoryProvider);
    }

    /**
     * The argument order matches the module method: hospital repository first, then config
     * repository. A null result raises NullPointerException.
     */
    public static AdminContainerUseCases provideAdminContainerUseCases(HospitalRepository repository, ConfigRepository configRepository) {
        return Preconditions.checkNotNullFromProvides(AdminDomainModule.INSTANCE.provideAdminContainerUseCases(repository, configRepository));
    }
}

/*
 * Builds NonAdminDashboardViewModel instances for Dagger. Each get call reads one value from the
 * user repository provider and one from the use cases provider, then passes them to newInstance,
 * which calls the constructor. create wires the two providers into a new factory, and newInstance
 * serves callers that already hold both dependencies.
 */
package com.alvoria.admin_presentation.dashbaord.non_admin;

import com.alvoria.admin_domain.dashboard.AdminContainerUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see NonAdminDashboardViewModel
 */
public final class NonAdminDashboardViewModel_Factory implements Factory<NonAdminDashboardViewModel> {

    /**
     * Read anew on every get call, so whether view models share the repository depends on this
     * provider's binding.
     */
    private final Provider<LoggedInUserRepository> userRepositoryProvider;

    private final Provider<AdminContainerUseCases> useCasesProvider;

    public NonAdminDashboardViewModel_Factory(Provider<LoggedInUserRepository> userRepositoryProvider, Provider<AdminContainerUseCases> useCasesProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.useCasesProvider = useCasesProvider;
    }

    @Override
    public NonAdminDashboardViewModel get() {
        // The repository comes before the use cases here, the reverse of the invite factory,
        // because it follows this view model's constructor order.
        return newInstance(userRepositoryProvider.get(), useCasesProvider.get());
    }

    public static NonAdminDashboardViewModel_Factory create(Provider<LoggedInUserRepository> userRepositoryProvider, Provider<AdminContainerUseCases> useCasesProvider) {
        return new NonAdminDashboardViewModel_Factory(userRepositoryProvider, useCasesProvider);
    }

    /**
     * @see NonAdminDashboardViewModel
     */
    public static NonAdminDashboardViewModel newInstance(LoggedInUserRepository userRepository,
            AdminContainerUseCases useCases) {
        return new NonAdminDashboardViewModel(userRepository, useCases);
    }
}

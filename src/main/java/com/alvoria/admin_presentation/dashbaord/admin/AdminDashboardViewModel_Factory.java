/*
 * Builds AdminDashboardViewModel instances for Dagger. The constructor keeps providers for
 * LoggedInUserRepository and DashboardUsesCases, and each get() pulls one value from each and
 * hands them to newInstance, which calls the view model's constructor.
 */
package com.alvoria.admin_presentation.dashbaord.admin;

import com.alvoria.admin_domain.dashboard.DashboardUsesCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminDashboardViewModel_Factory implements Factory<AdminDashboardViewModel> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<DashboardUsesCases> usesCasesProvider;

  public AdminDashboardViewModel_Factory(Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<DashboardUsesCases> usesCasesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.usesCasesProvider = usesCasesProvider;
  }

  @Override
  public AdminDashboardViewModel get() {
    // Each get() asks both providers again, so sharing of the dependencies follows their bindings'
    // scope, not this factory.
    return newInstance(userRepositoryProvider.get(), usesCasesProvider.get());
  }

  public static AdminDashboardViewModel_Factory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<DashboardUsesCases> usesCasesProvider) {
    return new AdminDashboardViewModel_Factory(userRepositoryProvider, usesCasesProvider);
  }

  /**
   * Builds the view model straight from already-resolved dependencies, skipping the providers.
   */
  public static AdminDashboardViewModel newInstance(LoggedInUserRepository userRepository,
      DashboardUsesCases usesCases) {
    return new AdminDashboardViewModel(userRepository, usesCases);
  }
}

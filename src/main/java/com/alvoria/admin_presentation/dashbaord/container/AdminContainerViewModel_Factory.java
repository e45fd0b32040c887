/*
 * Builds AdminContainerViewModel instances for Dagger. The constructor stores providers for
 * LoggedInUserRepository and AdminContainerUseCases, and each get() takes one value from each and
 * passes them to newInstance, which invokes the view model's constructor.
 */
package com.alvoria.admin_presentation.dashbaord.container;

import com.alvoria.admin_domain.dashboard.AdminContainerUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminContainerViewModel_Factory implements Factory<AdminContainerViewModel> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<AdminContainerUseCases> useCasesProvider;

  public AdminContainerViewModel_Factory(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<AdminContainerUseCases> useCasesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public AdminContainerViewModel get() {
    // Both providers are consulted on every call, so whether dependencies are reused depends on
    // how they are scoped.
    return newInstance(userRepositoryProvider.get(), useCasesProvider.get());
  }

  public static AdminContainerViewModel_Factory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<AdminContainerUseCases> useCasesProvider) {
    return new AdminContainerViewModel_Factory(userRepositoryProvider, useCasesProvider);
  }

  /**
   * Builds the view model directly when both dependencies are already at hand.
   */
  public static AdminContainerViewModel newInstance(LoggedInUserRepository userRepository,
      AdminContainerUseCases useCases) {
    return new AdminContainerViewModel(userRepository, useCases);
  }
}

/*
 * Builds AccessRequestsViewModel instances for Dagger. The constructor stores two Provider fields,
 * and each get() call pulls a LoggedInUserRepository and an AccessRequestUseCases from them and
 * passes both to newInstance, which runs the view model's constructor.
 */
package com.alvoria.admin_presentation.access;

import com.alvoria.admin_domain.access_requests.AccessRequestUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessRequestsViewModel_Factory implements Factory<AccessRequestsViewModel> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<AccessRequestUseCases> useCasesProvider;

  public AccessRequestsViewModel_Factory(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<AccessRequestUseCases> useCasesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public AccessRequestsViewModel get() {
    // The providers are queried on every call, so whether instances are shared depends on how
    // those bindings are scoped.
    return newInstance(userRepositoryProvider.get(), useCasesProvider.get());
  }

  public static AccessRequestsViewModel_Factory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<AccessRequestUseCases> useCasesProvider) {
    return new AccessRequestsViewModel_Factory(userRepositoryProvider, useCasesProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without providers.
   */
  public static AccessRequestsViewModel newInstance(LoggedInUserRepository userRepository,
      AccessRequestUseCases useCases) {
    return new AccessRequestsViewModel(userRepository, useCases);
  }
}

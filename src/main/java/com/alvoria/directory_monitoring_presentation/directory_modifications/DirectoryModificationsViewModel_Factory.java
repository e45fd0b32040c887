/*
 * Creates DirectoryModificationsViewModel for Hilt from two providers: the directory-modification
 * use cases and the logged-in user repository. get() resolves both providers and passes them to
 * newInstance, which calls the constructor in that argument order.
 */
package com.alvoria.directory_monitoring_presentation.directory_modifications;

import com.alvoria.directory_monitoring_domain.use_cases.DirectoryModificationsUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryModificationsViewModel_Factory implements Factory<DirectoryModificationsViewModel> {
  private final Provider<DirectoryModificationsUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userProvider;

  public DirectoryModificationsViewModel_Factory(
      Provider<DirectoryModificationsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userProvider = userProvider;
  }

  @Override
  public DirectoryModificationsViewModel get() {
    // Both providers are asked again on every get(), so each call builds a new view model. Whether
    // the dependencies are shared depends on the providers' scoping.
    return newInstance(useCasesProvider.get(), userProvider.get());
  }

  public static DirectoryModificationsViewModel_Factory create(
      Provider<DirectoryModificationsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userProvider) {
    return new DirectoryModificationsViewModel_Factory(useCasesProvider, userProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model directly.
   */
  public static DirectoryModificationsViewModel newInstance(
      DirectoryModificationsUseCases useCases, LoggedInUserRepository user) {
    return new DirectoryModificationsViewModel(useCases, user);
  }
}

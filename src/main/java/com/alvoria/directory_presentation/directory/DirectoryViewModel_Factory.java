/*
 * Builds a DirectoryViewModel on demand. The constructor only stores the two providers. Each get()
 * call asks both providers for a value and passes them to newInstance, which calls the view
 * model's constructor. create() is the static way to wire the providers in, and newInstance lets a
 * caller that already holds both dependencies skip the providers.
 */
package com.alvoria.directory_presentation.directory;

import com.alvoria.directory_domain.use_case.number.DirectoryUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectoryViewModel_Factory implements Factory<DirectoryViewModel> {
  private final Provider<DirectoryUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public DirectoryViewModel_Factory(Provider<DirectoryUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DirectoryViewModel get() {
    // Providers are read on every call rather than at construction, so whether a call gets a
    // shared or a new dependency is up to each provider.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
  }

  public static DirectoryViewModel_Factory create(
      Provider<DirectoryUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new DirectoryViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static DirectoryViewModel newInstance(DirectoryUseCases useCases,
      LoggedInUserRepository userRepository) {
    return new DirectoryViewModel(useCases, userRepository);
  }
}

/*
 * Builds QuickDialViewModel instances for Dagger from two providers. create wraps the providers
 * once. Each get call then resolves a LoggedInUserRepository and a QuickDialUseCases at that
 * moment and passes them to newInstance, which calls the constructor. Nothing is cached, so every
 * get returns a new view model.
 */
package com.alvoria.quick_dial_presentation;

import com.alvoria.quick_dial_domain.QuickDialUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickDialViewModel_Factory implements Factory<QuickDialViewModel> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<QuickDialUseCases> useCasesProvider;

  public QuickDialViewModel_Factory(Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<QuickDialUseCases> useCasesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public QuickDialViewModel get() {
    // The repository provider is queried before the use-case provider, matching the constructor's
    // parameter order.
    return newInstance(userRepositoryProvider.get(), useCasesProvider.get());
  }

  public static QuickDialViewModel_Factory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<QuickDialUseCases> useCasesProvider) {
    return new QuickDialViewModel_Factory(userRepositoryProvider, useCasesProvider);
  }

  public static QuickDialViewModel newInstance(LoggedInUserRepository userRepository,
      QuickDialUseCases useCases) {
    return new QuickDialViewModel(userRepository, useCases);
  }
}

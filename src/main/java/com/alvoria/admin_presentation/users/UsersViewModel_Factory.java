/*
 * Creates UsersViewModel objects for Dagger. On every get() it draws a logged-in user repository
 * and a users use-cases object from the two stored providers. It hands them to newInstance, which
 * calls the view-model constructor with them in that order. create only calls the constructor, and
 * newInstance can be used directly when both dependencies are already at hand.
 */
package com.alvoria.admin_presentation.users;

import com.alvoria.admin_domain.users.UsersUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersViewModel_Factory implements Factory<UsersViewModel> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<UsersUseCases> useCasesProvider;

  public UsersViewModel_Factory(Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UsersUseCases> useCasesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public UsersViewModel get() {
    // Each call resolves both providers afresh, so any sharing of the returned objects comes from
    // the providers' own scoping.
    return newInstance(userRepositoryProvider.get(), useCasesProvider.get());
  }

  public static UsersViewModel_Factory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UsersUseCases> useCasesProvider) {
    return new UsersViewModel_Factory(userRepositoryProvider, useCasesProvider);
  }

  public static UsersViewModel newInstance(LoggedInUserRepository userRepository,
      UsersUseCases useCases) {
    return new UsersViewModel(userRepository, useCases);
  }
}

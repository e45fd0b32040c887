/*
 * Supplies AuthUseCases to Dagger. Each get() takes a LoggedInUserRepository from its provider and
 * passes it to the module's provideAuthUseCases, so the result is whatever the module builds from
 * that repository.
 */
package com.alvoria.user_domain.di;

import com.alvoria.user_domain.repository.LoggedInUserRepository;
import com.alvoria.user_domain.use_case.AuthUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDomainModule_ProvideAuthUseCasesFactory implements Factory<AuthUseCases> {
  private final Provider<LoggedInUserRepository> repositoryProvider;

  public UserDomainModule_ProvideAuthUseCasesFactory(
      Provider<LoggedInUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AuthUseCases get() {
    return provideAuthUseCases(repositoryProvider.get());
  }

  public static UserDomainModule_ProvideAuthUseCasesFactory create(
      Provider<LoggedInUserRepository> repositoryProvider) {
    return new UserDomainModule_ProvideAuthUseCasesFactory(repositoryProvider);
  }

  public static AuthUseCases provideAuthUseCases(LoggedInUserRepository repository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null binding fails here instead of later where it is used.
    return Preconditions.checkNotNullFromProvides(
        UserDomainModule.INSTANCE.provideAuthUseCases(repository));
  }
}

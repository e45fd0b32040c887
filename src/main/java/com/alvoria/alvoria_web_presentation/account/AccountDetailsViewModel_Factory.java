/*
 * Creates AccountDetailsViewModel instances from three providers. get() resolves the use-cases,
 * user-repository and build-repository providers and hands the values to newInstance, which calls
 * the view model constructor directly. Each get() call builds a new view model.
 */
package com.alvoria.alvoria_web_presentation.account;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_web_domain.use_cases.AccountDetailsUseCases;
import com.alvoria.core_domain.domain.repository.BuildRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsViewModel_Factory implements Factory<AccountDetailsViewModel> {
  private final Provider<AccountDetailsUseCases> useCasesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public AccountDetailsViewModel_Factory(Provider<AccountDetailsUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public AccountDetailsViewModel get() {
    // Providers are resolved left to right, so a provider that throws stops the later ones from
    // being asked.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), buildRepositoryProvider.get());
  }

  public static AccountDetailsViewModel_Factory create(
      Provider<AccountDetailsUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    return new AccountDetailsViewModel_Factory(useCasesProvider, userRepositoryProvider, buildRepositoryProvider);
  }

  /**
   * No null check is made here, because a constructor call cannot yield null. Callers that already
   * hold the three dependencies can use this method and skip the providers.
   */
  public static AccountDetailsViewModel newInstance(AccountDetailsUseCases useCases,
      UserRepository userRepository, BuildRepository buildRepository) {
    return new AccountDetailsViewModel(useCases, userRepository, buildRepository);
  }
}

/*
 * Builds AccountDetailsViewModel instances for dependency injection from a logged-in-user
 * repository and a delete-account repository. The injector calls create once with the two
 * providers, then get whenever it needs a view model; get pulls one value from each provider and
 * passes both to newInstance, which runs the constructor.
 */
package com.alvoria.settings_presentation.account_details;

import com.alvoria.settings_domain.repository.DeleteAccountRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountDetailsViewModel_Factory implements Factory<AccountDetailsViewModel> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<DeleteAccountRepository> deleteAccountRepositoryProvider;

  public AccountDetailsViewModel_Factory(Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<DeleteAccountRepository> deleteAccountRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.deleteAccountRepositoryProvider = deleteAccountRepositoryProvider;
  }

  @Override
  public AccountDetailsViewModel get() {
    // Both providers are resolved again on every call, so whether two view models share a
    // repository depends only on how those providers are scoped.
    return newInstance(userRepositoryProvider.get(), deleteAccountRepositoryProvider.get());
  }

  public static AccountDetailsViewModel_Factory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<DeleteAccountRepository> deleteAccountRepositoryProvider) {
    return new AccountDetailsViewModel_Factory(userRepositoryProvider, deleteAccountRepositoryProvider);
  }

  public static AccountDetailsViewModel newInstance(LoggedInUserRepository userRepository,
      DeleteAccountRepository deleteAccountRepository) {
    return new AccountDetailsViewModel(userRepository, deleteAccountRepository);
  }
}

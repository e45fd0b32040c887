/*
 * Builds ConfirmPasswordViewModel objects where three dependencies come from the dependency graph
 * and the ConfirmPasswordReason is passed in by the caller at creation time. The class holds one
 * Provider per graph dependency. get takes a value from each provider and passes it, with the
 * reason, to newInstance, which runs the view model constructor.
 * ConfirmPasswordViewModel_Factory_Impl wraps this class to expose a create method that takes the
 * reason.
 */
package com.alvoria.settings_presentation.password.confirm;

import com.alvoria.email_domain.repository.ChangeEmailRepository;
import com.alvoria.settings_domain.use_case.password.ConfirmPasswordUseCases;
import com.alvoria.settings_presentation.password.change.ConfirmPasswordReason;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class ConfirmPasswordViewModel_Factory {
  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<ConfirmPasswordUseCases> useCasesProvider;

  private final Provider<ChangeEmailRepository> changeEmailRepositoryProvider;

  public ConfirmPasswordViewModel_Factory(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<ConfirmPasswordUseCases> useCasesProvider,
      Provider<ChangeEmailRepository> changeEmailRepositoryProvider) {
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
    this.changeEmailRepositoryProvider = changeEmailRepositoryProvider;
  }

  /**
   * Every call asks each provider again, so whether two view models share a repository depends on
   * how those providers are scoped, not on this class.
   */
  public ConfirmPasswordViewModel get(ConfirmPasswordReason reason) {
    return newInstance(loggedInUserRepositoryProvider.get(), useCasesProvider.get(), changeEmailRepositoryProvider.get(), reason);
  }

  public static ConfirmPasswordViewModel_Factory create(
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<ConfirmPasswordUseCases> useCasesProvider,
      Provider<ChangeEmailRepository> changeEmailRepositoryProvider) {
    return new ConfirmPasswordViewModel_Factory(loggedInUserRepositoryProvider, useCasesProvider, changeEmailRepositoryProvider);
  }

  /**
   * Static, so a view model can be built straight from dependencies that are already resolved,
   * with parameters in the same order as get.
   */
  public static ConfirmPasswordViewModel newInstance(
      LoggedInUserRepository loggedInUserRepository, ConfirmPasswordUseCases useCases,
      ChangeEmailRepository changeEmailRepository, ConfirmPasswordReason reason) {
    return new ConfirmPasswordViewModel(loggedInUserRepository, useCases, changeEmailRepository, reason);
  }
}

/*
 * Builds ConfirmEmailViewModel instances from three injected dependencies plus a changeAddress
 * flag that the caller picks at creation time. The providers are only stored by the constructor
 * and are queried inside get, so each new view model receives whatever each provider hands out at
 * that moment. ConfirmEmailViewModel_Factory_Impl wraps this class and forwards its
 * create(boolean) calls to get.
 */
package com.alvoria.onboarding_presentation.sign_up.email_confirmation;

import com.alvoria.email_domain.repository.ChangeEmailRepository;
import com.alvoria.onboarding_domain.use_case.email_confirmation.ConfirmEmailUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class ConfirmEmailViewModel_Factory {
  private final Provider<ConfirmEmailUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<ChangeEmailRepository> changeEmailRepositoryProvider;

  public ConfirmEmailViewModel_Factory(Provider<ConfirmEmailUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<ChangeEmailRepository> changeEmailRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.changeEmailRepositoryProvider = changeEmailRepositoryProvider;
  }

  /**
   * Unlike a plain provider, this takes the runtime flag. For example, get(true) resolves all
   * three providers and passes true as the last constructor argument.
   */
  public ConfirmEmailViewModel get(boolean changeAddress) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), changeEmailRepositoryProvider.get(), changeAddress);
  }

  public static ConfirmEmailViewModel_Factory create(
      Provider<ConfirmEmailUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<ChangeEmailRepository> changeEmailRepositoryProvider) {
    return new ConfirmEmailViewModel_Factory(useCasesProvider, userRepositoryProvider, changeEmailRepositoryProvider);
  }

  /**
   * Argument order must match the view model constructor exactly.
   */
  public static ConfirmEmailViewModel newInstance(ConfirmEmailUseCases useCases,
      LoggedInUserRepository userRepository, ChangeEmailRepository changeEmailRepository,
      boolean changeAddress) {
    return new ConfirmEmailViewModel(useCases, userRepository, changeEmailRepository, changeAddress);
  }
}

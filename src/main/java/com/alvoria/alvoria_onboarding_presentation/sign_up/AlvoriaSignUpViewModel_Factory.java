/*
 * Builds AlvoriaSignUpViewModel instances for Dagger from four Providers: sign-up use cases, the
 * logged-in user repository, the user repository and a logout handler. The constructor and static
 * create() only store the providers. Each get() asks every provider for a value and passes the
 * values, in a fixed order, to newInstance, which calls the ViewModel constructor. newInstance can
 * also be called directly with dependencies that are already built.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up;

import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.SignUpUseCases;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.core_domain.domain.util.LogoutHandler;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlvoriaSignUpViewModel_Factory implements Factory<AlvoriaSignUpViewModel> {
  private final Provider<SignUpUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  public AlvoriaSignUpViewModel_Factory(Provider<SignUpUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
  }

  @Override
  public AlvoriaSignUpViewModel get() {
    // Every provider is queried once per call, and the argument order here must match
    // newInstance's parameter list, which in turn mirrors the ViewModel constructor.
    return newInstance(useCasesProvider.get(), loggedInUserRepositoryProvider.get(), userRepositoryProvider.get(), logoutHandlerProvider.get());
  }

  public static AlvoriaSignUpViewModel_Factory create(Provider<SignUpUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider) {
    return new AlvoriaSignUpViewModel_Factory(useCasesProvider, loggedInUserRepositoryProvider, userRepositoryProvider, logoutHandlerProvider);
  }

  /**
   * This static entry point lets callers that hold concrete dependencies build the ViewModel
   * without wrapping them in Providers.
   */
  public static AlvoriaSignUpViewModel newInstance(SignUpUseCases useCases,
      LoggedInUserRepository loggedInUserRepository, UserRepository userRepository,
      LogoutHandler logoutHandler) {
    return new AlvoriaSignUpViewModel(useCases, loggedInUserRepository, userRepository, logoutHandler);
  }
}

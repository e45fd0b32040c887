/*
 * Builds GPDetailsViewModel from three injected dependencies plus two values known only at call
 * time: the initial GPContact and the isEnabled flag. It does not implement Factory because get()
 * needs those two arguments. GPDetailsViewModel_Factory_Impl calls get() to fulfil the
 * GPDetailsViewModel.Factory interface. Each get() pulls fresh values from all three providers.
 */
package com.alvoria.contact_gp_presentation.gp_details;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.contact_gp_domain.use_case.GPDetailsUseCases;
import com.alvoria.gp_domain.model.GPContact;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class GPDetailsViewModel_Factory {
  private final Provider<GPDetailsUseCases> useCasesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public GPDetailsViewModel_Factory(Provider<GPDetailsUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  /**
   * Both call-time arguments pass straight through with no checks, so a null initialGpDetails
   * reaches the view model constructor unchanged.
   */
  public GPDetailsViewModel get(GPContact initialGpDetails, boolean isEnabled) {
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), loggedInUserRepositoryProvider.get(), initialGpDetails, isEnabled);
  }

  public static GPDetailsViewModel_Factory create(
      Provider<GPDetailsUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new GPDetailsViewModel_Factory(useCasesProvider, userRepositoryProvider, loggedInUserRepositoryProvider);
  }

  /**
   * Parameter order follows the constructor: the three injected dependencies come first, then the
   * two call-time values.
   */
  public static GPDetailsViewModel newInstance(GPDetailsUseCases useCases,
      UserRepository userRepository, LoggedInUserRepository loggedInUserRepository,
      GPContact initialGpDetails, boolean isEnabled) {
    return new GPDetailsViewModel(useCases, userRepository, loggedInUserRepository, initialGpDetails, isEnabled);
  }
}

/*
 * Builds TwoFactorAuthSplashViewModel instances for Dagger from two providers, a UserRepository
 * and a TwoFactorAuthSplashUseCases. get draws one value from each provider and passes both to
 * newInstance, which runs the constructor.
 */
package com.alvoria.alvoria_onboarding_presentation.two_fa.splash;

import com.alvoria.alvoria_onboarding_domain.use_case.two_fa.TwoFactorAuthSplashUseCases;
import com.alvoria.alvoria_user_domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwoFactorAuthSplashViewModel_Factory implements Factory<TwoFactorAuthSplashViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TwoFactorAuthSplashUseCases> useCasesProvider;

  public TwoFactorAuthSplashViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<TwoFactorAuthSplashUseCases> useCasesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public TwoFactorAuthSplashViewModel get() {
    // The argument order, repository then use cases, must match the constructor. The two
    // parameters have different types, so a swap would fail to compile rather than mix them up.
    return newInstance(userRepositoryProvider.get(), useCasesProvider.get());
  }

  public static TwoFactorAuthSplashViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TwoFactorAuthSplashUseCases> useCasesProvider) {
    return new TwoFactorAuthSplashViewModel_Factory(userRepositoryProvider, useCasesProvider);
  }

  public static TwoFactorAuthSplashViewModel newInstance(UserRepository userRepository,
      TwoFactorAuthSplashUseCases useCases) {
    return new TwoFactorAuthSplashViewModel(userRepository, useCases);
  }
}

/*
 * Constructs CookieAgreementViewModel from CookieAgreementUseCases and a LoggedInUserRepository,
 * each taken from its own provider. create() stores the two providers. get() resolves both
 * providers and passes the results to newInstance, which calls the constructor directly.
 */
package com.alvoria.settings_presentation.privacy;

import com.alvoria.settings_domain.use_case.privacy.CookieAgreementUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CookieAgreementViewModel_Factory implements Factory<CookieAgreementViewModel> {
  private final Provider<CookieAgreementUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public CookieAgreementViewModel_Factory(Provider<CookieAgreementUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CookieAgreementViewModel get() {
    // Both providers are queried on every call, in the constructor's argument order, so each view
    // model receives whatever instances the providers return at that moment.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
  }

  public static CookieAgreementViewModel_Factory create(
      Provider<CookieAgreementUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new CookieAgreementViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static CookieAgreementViewModel newInstance(CookieAgreementUseCases useCases,
      LoggedInUserRepository userRepository) {
    // No null check is needed here, because a constructor call never yields null.
    return new CookieAgreementViewModel(useCases, userRepository);
  }
}

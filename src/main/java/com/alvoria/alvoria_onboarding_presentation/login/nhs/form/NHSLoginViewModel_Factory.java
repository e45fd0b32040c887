/*
 * Builds NHSLoginViewModel instances from two injected dependencies, which come from providers,
 * and three values the caller passes for each screen: an access token, a waiting-list redirect
 * flag and a feature. get resolves both providers and hands everything to newInstance, which calls
 * the constructor in that fixed argument order. NHSLoginViewModel_Factory_Impl wraps this class to
 * expose it as NHSLoginViewModel.Factory.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.form;

import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.NHSLoginUseCases;
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;
import com.alvoria.core_domain.domain.repository.BuildRepository;

import javax.inject.Provider;

public final class NHSLoginViewModel_Factory {
  private final Provider<NHSLoginUseCases> useCasesProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public NHSLoginViewModel_Factory(Provider<NHSLoginUseCases> useCasesProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  /**
   * Providers are read when this method runs, not when the factory is built, so each view model
   * gets whatever instance the provider returns at that moment; whether that instance is shared
   * depends on the provider's scope.
   */
  public NHSLoginViewModel get(String accessToken, boolean isRedirectToWaitingList,
      AlvoriaFeature feature) {
    return newInstance(useCasesProvider.get(), buildRepositoryProvider.get(), accessToken, isRedirectToWaitingList, feature);
  }

  public static NHSLoginViewModel_Factory create(Provider<NHSLoginUseCases> useCasesProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    return new NHSLoginViewModel_Factory(useCasesProvider, buildRepositoryProvider);
  }

  public static NHSLoginViewModel newInstance(NHSLoginUseCases useCases,
      BuildRepository buildRepository, String accessToken, boolean isRedirectToWaitingList,
      AlvoriaFeature feature) {
    return new NHSLoginViewModel(useCases, buildRepository, accessToken, isRedirectToWaitingList, feature);
  }
}

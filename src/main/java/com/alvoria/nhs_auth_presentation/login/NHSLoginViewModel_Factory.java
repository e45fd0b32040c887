/*
 * Builds NHSLoginViewModel instances by combining two dependencies drawn from injected providers
 * with a feature state and a reference string that the caller supplies when it asks for the view
 * model. The providers are stored once at construction. get reads both providers on every call, so
 * each view model receives whatever the providers return at that moment.
 */
package com.alvoria.nhs_auth_presentation.login;

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.nhs_auth_domain.use_case.NHSLoginUseCases;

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
   * state and ref are passed straight through without any check, so a null given here reaches the
   * view model constructor unchanged.
   */
  public NHSLoginViewModel get(AlvoriaFeature state, String ref) {
    return newInstance(useCasesProvider.get(), buildRepositoryProvider.get(), state, ref);
  }

  public static NHSLoginViewModel_Factory create(Provider<NHSLoginUseCases> useCasesProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    return new NHSLoginViewModel_Factory(useCasesProvider, buildRepositoryProvider);
  }

  public static NHSLoginViewModel newInstance(NHSLoginUseCases useCases,
      BuildRepository buildRepository, AlvoriaFeature state, String ref) {
    return new NHSLoginViewModel(useCases, buildRepository, state, ref);
  }
}

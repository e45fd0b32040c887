/*
 * Constructs PrivacySettingsViewModel from PrivacySettingsUseCases and a LoggedInUserRepository,
 * each supplied by its own provider. create() captures both providers. get() resolves them and
 * forwards the results to newInstance, which simply calls the constructor.
 */
package com.alvoria.settings_presentation.privacy;

import com.alvoria.settings_domain.use_case.privacy.PrivacySettingsUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivacySettingsViewModel_Factory implements Factory<PrivacySettingsViewModel> {
  private final Provider<PrivacySettingsUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public PrivacySettingsViewModel_Factory(Provider<PrivacySettingsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public PrivacySettingsViewModel get() {
    // Both providers are resolved afresh on every get(), so this factory keeps no view model.
    // Whether the same use cases or repository are shared between view models depends on the
    // providers' scoping.
    return newInstance(useCasesProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static PrivacySettingsViewModel_Factory create(
      Provider<PrivacySettingsUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new PrivacySettingsViewModel_Factory(useCasesProvider, loggedInUserRepositoryProvider);
  }

  public static PrivacySettingsViewModel newInstance(PrivacySettingsUseCases useCases,
      LoggedInUserRepository loggedInUserRepository) {
    // Unlike the module factories, there is no null check here, since a constructor call cannot
    // return null.
    return new PrivacySettingsViewModel(useCases, loggedInUserRepository);
  }
}

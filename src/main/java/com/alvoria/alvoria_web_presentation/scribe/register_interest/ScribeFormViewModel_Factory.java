/*
 * Builds ScribeFormViewModel instances by resolving a UserRepository, SystemPreferences and
 * ScribeFormUseCases from three providers and passing them to the view model's constructor. Unlike
 * the module-backed factories, no null check wraps the result, because the value comes straight
 * from a constructor call. newInstance lets code that already holds the three dependencies create
 * a view model without providers.
 */
package com.alvoria.alvoria_web_presentation.scribe.register_interest;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_web_domain.use_cases.ScribeFormUseCases;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScribeFormViewModel_Factory implements Factory<ScribeFormViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  private final Provider<ScribeFormUseCases> useCasesProvider;

  public ScribeFormViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<ScribeFormUseCases> useCasesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ScribeFormViewModel get() {
    // Resolves the providers left to right in the constructor's parameter order, once per call.
    // Each get() yields a new view model.
    return newInstance(userRepositoryProvider.get(), systemPreferencesProvider.get(), useCasesProvider.get());
  }

  public static ScribeFormViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<ScribeFormUseCases> useCasesProvider) {
    return new ScribeFormViewModel_Factory(userRepositoryProvider, systemPreferencesProvider, useCasesProvider);
  }

  public static ScribeFormViewModel newInstance(UserRepository userRepository,
      SystemPreferences systemPreferences, ScribeFormUseCases useCases) {
    return new ScribeFormViewModel(userRepository, systemPreferences, useCases);
  }
}

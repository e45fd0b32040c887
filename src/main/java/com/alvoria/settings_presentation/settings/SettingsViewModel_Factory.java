/*
 * Builds SettingsViewModel for Dagger from five injected dependencies. The class holds one
 * provider per constructor parameter. get pulls a value from each provider in declaration order
 * and hands them to newInstance, which calls the SettingsViewModel constructor. create is the
 * static entry point that builds this factory from its providers, and no state is kept besides the
 * providers.
 */
package com.alvoria.settings_presentation.settings;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_domain.domain.util.LogoutHandler;
import com.alvoria.settings_domain.use_case.settings.SettingsUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<UserRepository> alvoriaUserRepositoryProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<SettingsUseCases> useCasesProvider;

  public SettingsViewModel_Factory(Provider<UserRepository> alvoriaUserRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<SettingsUseCases> useCasesProvider) {
    this.alvoriaUserRepositoryProvider = alvoriaUserRepositoryProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
  }

  /**
   * Providers are read on every call, so each view model receives whatever instances the providers
   * yield at that moment. Sharing or scoping is decided by the providers.
   */
  @Override
  public SettingsViewModel get() {
    // The argument order here must match the parameter order of newInstance and of the
    // SettingsViewModel constructor.
    return newInstance(alvoriaUserRepositoryProvider.get(), systemPreferencesProvider.get(), logoutHandlerProvider.get(), buildRepositoryProvider.get(), useCasesProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<UserRepository> alvoriaUserRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<SettingsUseCases> useCasesProvider) {
    return new SettingsViewModel_Factory(alvoriaUserRepositoryProvider, systemPreferencesProvider, logoutHandlerProvider, buildRepositoryProvider, useCasesProvider);
  }

  /**
   * Static, so a view model can be built directly from dependencies that are already resolved,
   * without going through providers.
   */
  public static SettingsViewModel newInstance(UserRepository alvoriaUserRepository,
      SystemPreferences systemPreferences, LogoutHandler logoutHandler,
      BuildRepository buildRepository, SettingsUseCases useCases) {
    return new SettingsViewModel(alvoriaUserRepository, systemPreferences, logoutHandler, buildRepository, useCases);
  }
}

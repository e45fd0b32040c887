/*
 * Builds PrivacySettingsUseCases from the LoggedInUserRepository supplied by a provider,
 * delegating to SettingsDomainModule's providesPrivacySettingsUseCases. create() wraps the
 * provider, and get() resolves it and calls the module method on every invocation. The static
 * method lets callers pass a repository that is already resolved.
 */
package com.alvoria.settings_domain.di;

import com.alvoria.settings_domain.use_case.privacy.PrivacySettingsUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDomainModule_ProvidesPrivacySettingsUseCasesFactory implements Factory<PrivacySettingsUseCases> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public SettingsDomainModule_ProvidesPrivacySettingsUseCasesFactory(
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PrivacySettingsUseCases get() {
    return providesPrivacySettingsUseCases(userRepositoryProvider.get());
  }

  public static SettingsDomainModule_ProvidesPrivacySettingsUseCasesFactory create(
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new SettingsDomainModule_ProvidesPrivacySettingsUseCasesFactory(userRepositoryProvider);
  }

  public static PrivacySettingsUseCases providesPrivacySettingsUseCases(
      LoggedInUserRepository userRepository) {
    // checkNotNullFromProvides rejects a null return from the module with NullPointerException, so
    // PrivacySettingsUseCases is never null along this path.
    return Preconditions.checkNotNullFromProvides(SettingsDomainModule.INSTANCE.providesPrivacySettingsUseCases(userRepository));
  }
}

/*
 * Supplies the PrivacyRepository binding from a logged-in user repository, an alvoria user
 * repository and system preferences. They are resolved in that order from the stored providers and
 * passed to AnalyticsDataModule.INSTANCE.providePrivacyRepository, whose result is null-checked by
 * checkNotNullFromProvides. PrivacyRepository is itself an input to the event tracker,
 * experiment-flag and feature-experiment factories in this package.
 */
package com.alvoria.analytics_data.di;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.analytics_domain.repository.PrivacyRepository;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Needs two different user repositories: LoggedInUserRepository from user_domain and
 * UserRepository from alvoria_user_domain. Their types differ, so mixing them up fails to compile.
 */
public final class AnalyticsDataModule_ProvidePrivacyRepositoryFactory implements Factory<PrivacyRepository> {
  /**
   * Named switchUserRepository although its type is LoggedInUserRepository; it becomes the module
   * method's first argument.
   */
  private final Provider<LoggedInUserRepository> switchUserRepositoryProvider;

  private final Provider<UserRepository> alvoriaUserRepositoryProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  public AnalyticsDataModule_ProvidePrivacyRepositoryFactory(
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<UserRepository> alvoriaUserRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    this.switchUserRepositoryProvider = switchUserRepositoryProvider;
    this.alvoriaUserRepositoryProvider = alvoriaUserRepositoryProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
  }

  @Override
  public PrivacyRepository get() {
    // The logged-in repository is resolved before the alvoria one and preferences come last,
    // matching providePrivacyRepository's parameter order.
    return providePrivacyRepository(switchUserRepositoryProvider.get(), alvoriaUserRepositoryProvider.get(), systemPreferencesProvider.get());
  }

  public static AnalyticsDataModule_ProvidePrivacyRepositoryFactory create(
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<UserRepository> alvoriaUserRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    return new AnalyticsDataModule_ProvidePrivacyRepositoryFactory(switchUserRepositoryProvider, alvoriaUserRepositoryProvider, systemPreferencesProvider);
  }

  public static PrivacyRepository providePrivacyRepository(
      LoggedInUserRepository switchUserRepository, UserRepository alvoriaUserRepository,
      SystemPreferences systemPreferences) {
    // A null module result throws here, so a PrivacyRepository handed out through this factory is
    // never null.
    return Preconditions.checkNotNullFromProvides(AnalyticsDataModule.INSTANCE.providePrivacyRepository(switchUserRepository, alvoriaUserRepository, systemPreferences));
  }
}

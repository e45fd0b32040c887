/*
 * Supplies a SecurityPinRepository that SecurityDataModule assembles from a SwitchDatabase, user
 * preferences and a BiometricService. Each get call pulls one value from each of the three
 * providers, in the order database, preferences, biometric service, and hands them to the static
 * providesSecurityPinRepository. That method delegates to the module's INSTANCE and turns a null
 * result into an exception. The factory keeps no state beyond the three providers.
 */
package com.alvoria.security_data.di;

import com.alvoria.core_domain.domain.preferences.UserPreferences;
import com.alvoria.core_storage.database.SwitchDatabase;
import com.alvoria.security_domain.repository.SecurityPinRepository;
import com.alvoria.security_domain.service.BiometricService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityDataModule_ProvidesSecurityPinRepositoryFactory implements Factory<SecurityPinRepository> {
  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<BiometricService> biometricServiceProvider;

  public SecurityDataModule_ProvidesSecurityPinRepositoryFactory(Provider<SwitchDatabase> dbProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BiometricService> biometricServiceProvider) {
    this.dbProvider = dbProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.biometricServiceProvider = biometricServiceProvider;
  }

  @Override
  public SecurityPinRepository get() {
    return providesSecurityPinRepository(dbProvider.get(), userPreferencesProvider.get(), biometricServiceProvider.get());
  }

  public static SecurityDataModule_ProvidesSecurityPinRepositoryFactory create(
      Provider<SwitchDatabase> dbProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<BiometricService> biometricServiceProvider) {
    return new SecurityDataModule_ProvidesSecurityPinRepositoryFactory(dbProvider, userPreferencesProvider, biometricServiceProvider);
  }

  /**
   * Being static, this can be called with the three dependencies directly, without a factory
   * instance; a null from the module raises a NullPointerException here rather than reaching
   * callers.
   */
  public static SecurityPinRepository providesSecurityPinRepository(SwitchDatabase db,
      UserPreferences userPreferences, BiometricService biometricService) {
    return Preconditions.checkNotNullFromProvides(SecurityDataModule.INSTANCE.providesSecurityPinRepository(db, userPreferences, biometricService));
  }
}

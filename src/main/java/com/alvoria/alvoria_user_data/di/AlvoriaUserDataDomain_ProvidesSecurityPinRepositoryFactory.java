/*
 * Builds the SecurityPinRepository from five inputs: the SwitchDatabase, UserPreferences,
 * BiometricService, BuildRepository and DebugPreferences. The constructor and create just store
 * one provider for each input. get resolves all five and passes them to
 * providesSecurityPinRepository, which forwards to AlvoriaUserDataDomain.INSTANCE and checks the
 * result for null.
 */
package com.alvoria.alvoria_user_data.di;

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository;
import com.alvoria.core_domain.domain.preferences.DebugPreferences;
import com.alvoria.core_domain.domain.preferences.UserPreferences;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_domain.domain.service.BiometricService;
import com.alvoria.core_storage.database.SwitchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaUserDataDomain_ProvidesSecurityPinRepositoryFactory implements Factory<SecurityPinRepository> {
  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<BiometricService> biometricServiceProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  /**
   * Each provider is kept unresolved, so its binding is looked up only when get runs, and again on
   * every call.
   */
  public AlvoriaUserDataDomain_ProvidesSecurityPinRepositoryFactory(Provider<SwitchDatabase> dbProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BiometricService> biometricServiceProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<DebugPreferences> debugPreferencesProvider) {
    this.dbProvider = dbProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.biometricServiceProvider = biometricServiceProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
  }

  @Override
  public SecurityPinRepository get() {
    // Java evaluates these arguments left to right, so the database is resolved first and the
    // debug preferences last, and all five are passed by position. Adding or reordering a
    // dependency means changing this call, create, the constructor and the static method together.
    return providesSecurityPinRepository(dbProvider.get(), userPreferencesProvider.get(), biometricServiceProvider.get(), buildRepositoryProvider.get(), debugPreferencesProvider.get());
  }

  public static AlvoriaUserDataDomain_ProvidesSecurityPinRepositoryFactory create(
      Provider<SwitchDatabase> dbProvider, Provider<UserPreferences> userPreferencesProvider,
      Provider<BiometricService> biometricServiceProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<DebugPreferences> debugPreferencesProvider) {
    return new AlvoriaUserDataDomain_ProvidesSecurityPinRepositoryFactory(dbProvider, userPreferencesProvider, biometricServiceProvider, buildRepositoryProvider, debugPreferencesProvider);
  }

  public static SecurityPinRepository providesSecurityPinRepository(SwitchDatabase db,
      UserPreferences userPreferences, BiometricService biometricService,
      BuildRepository buildRepository, DebugPreferences debugPreferences) {
    // checkNotNullFromProvides throws NullPointerException when providesSecurityPinRepository
    // returns null; otherwise the repository is returned unchanged.
    return Preconditions.checkNotNullFromProvides(AlvoriaUserDataDomain.INSTANCE.providesSecurityPinRepository(db, userPreferences, biometricService, buildRepository, debugPreferences));
  }
}

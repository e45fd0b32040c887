/*
 * Supplies a ConfigRepository to Dagger from six dependencies: a SwitchDatabase, SitesApi,
 * SwitchApi, SystemPreferences, RemoteConfig and Logger. get resolves each provider and passes the
 * values, in that fixed order, to the static providesConfigRepository helper. That helper forwards
 * them to ConfigDataModule.INSTANCE.providesConfigRepository and rejects a null result. create
 * offers the same wiring as a factory built from providers.
 */
package com.alvoria.config_data.di;

import com.alvoria.config_data.repository.RemoteConfig;
import com.alvoria.config_domain.repository.ConfigRepository;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.core_domain.domain.repository.Logger;
import com.alvoria.core_networking.endpoints.SitesApi;
import com.alvoria.core_networking.endpoints.SwitchApi;
import com.alvoria.core_storage.database.SwitchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigDataModule_ProvidesConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<SitesApi> sitesApiProvider;

  private final Provider<SwitchApi> switchApiProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so no dependency is
   * obtained until get is called.
   */
  public ConfigDataModule_ProvidesConfigRepositoryFactory(Provider<SwitchDatabase> dbProvider,
      Provider<SitesApi> sitesApiProvider, Provider<SwitchApi> switchApiProvider,
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Logger> loggerProvider) {
    this.dbProvider = dbProvider;
    this.sitesApiProvider = sitesApiProvider;
    this.switchApiProvider = switchApiProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConfigRepository get() {
    // The providers are resolved left to right in parameter order. Every call repeats all six
    // lookups and calls the module method again, so whether callers share one repository depends
    // on the module and the providers' scoping.
    return providesConfigRepository(dbProvider.get(), sitesApiProvider.get(), switchApiProvider.get(), systemPreferencesProvider.get(), remoteConfigProvider.get(), loggerProvider.get());
  }

  public static ConfigDataModule_ProvidesConfigRepositoryFactory create(
      Provider<SwitchDatabase> dbProvider, Provider<SitesApi> sitesApiProvider,
      Provider<SwitchApi> switchApiProvider, Provider<SystemPreferences> systemPreferencesProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Logger> loggerProvider) {
    return new ConfigDataModule_ProvidesConfigRepositoryFactory(dbProvider, sitesApiProvider, switchApiProvider, systemPreferencesProvider, remoteConfigProvider, loggerProvider);
  }

  public static ConfigRepository providesConfigRepository(SwitchDatabase db, SitesApi sitesApi,
      SwitchApi switchApi, SystemPreferences systemPreferences, RemoteConfig remoteConfig,
      Logger logger) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of passing null on to whatever depends on ConfigRepository.
    return Preconditions.checkNotNullFromProvides(ConfigDataModule.INSTANCE.providesConfigRepository(db, sitesApi, switchApi, systemPreferences, remoteConfig, logger));
  }
}

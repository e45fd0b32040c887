/*
 * Supplies a RemoteConfig to Dagger by resolving a BuildRepository and a Logger and passing them
 * to ConfigDataModule.INSTANCE.providesRemoteConfig. The static helper guards against a null
 * result.
 */
package com.alvoria.config_data.di;

import com.alvoria.config_data.repository.RemoteConfig;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_domain.domain.repository.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigDataModule_ProvidesRemoteConfigFactory implements Factory<RemoteConfig> {
  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public ConfigDataModule_ProvidesRemoteConfigFactory(
      Provider<BuildRepository> buildRepositoryProvider, Provider<Logger> loggerProvider) {
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RemoteConfig get() {
    // Both providers are queried on each call, so the module method runs every time this factory
    // is asked for a RemoteConfig.
    return providesRemoteConfig(buildRepositoryProvider.get(), loggerProvider.get());
  }

  public static ConfigDataModule_ProvidesRemoteConfigFactory create(
      Provider<BuildRepository> buildRepositoryProvider, Provider<Logger> loggerProvider) {
    return new ConfigDataModule_ProvidesRemoteConfigFactory(buildRepositoryProvider, loggerProvider);
  }

  public static RemoteConfig providesRemoteConfig(BuildRepository buildRepository, Logger logger) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(ConfigDataModule.INSTANCE.providesRemoteConfig(buildRepository, logger));
  }
}

/*
 * Supplies a JavascriptRepository to Dagger. It resolves a SitesApi and a SystemPreferences from
 * their providers and hands them to ConfigDataModule.INSTANCE.provideJavascriptRepository. The
 * static create and provideJavascriptRepository methods let callers either wrap providers or pass
 * dependencies they have already resolved.
 */
package com.alvoria.config_data.di;

import com.alvoria.config_domain.repository.JavascriptRepository;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.core_networking.endpoints.SitesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigDataModule_ProvideJavascriptRepositoryFactory implements Factory<JavascriptRepository> {
  private final Provider<SitesApi> sitesApiProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  public ConfigDataModule_ProvideJavascriptRepositoryFactory(Provider<SitesApi> sitesApiProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    this.sitesApiProvider = sitesApiProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
  }

  @Override
  public JavascriptRepository get() {
    // Each call resolves both providers again and reruns the module method, since nothing is
    // cached here, so any reuse depends on how the providers are scoped.
    return provideJavascriptRepository(sitesApiProvider.get(), systemPreferencesProvider.get());
  }

  public static ConfigDataModule_ProvideJavascriptRepositoryFactory create(
      Provider<SitesApi> sitesApiProvider, Provider<SystemPreferences> systemPreferencesProvider) {
    return new ConfigDataModule_ProvideJavascriptRepositoryFactory(sitesApiProvider, systemPreferencesProvider);
  }

  public static JavascriptRepository provideJavascriptRepository(SitesApi sitesApi,
      SystemPreferences systemPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository is never handed out.
    return Preconditions.checkNotNullFromProvides(ConfigDataModule.INSTANCE.provideJavascriptRepository(sitesApi, systemPreferences));
  }
}

/*
 * Builds a ScribeUseCases from eight dependencies for the dependency graph. The constructor or
 * create() captures one Provider per dependency, and get() resolves each one and passes the
 * values, by position, to the static provideScribeUseCases. That method delegates to the singleton
 * AlvoriaWebDomainModule.INSTANCE and null-checks the result. Callers that already hold the eight
 * instances can call provideScribeUseCases directly and skip the providers.
 */
package com.alvoria.alvoria_web_domain.di;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache;
import com.alvoria.alvoria_web_domain.use_cases.ScribeUseCases;
import com.alvoria.config_domain.repository.JavascriptRepository;
import com.alvoria.core_domain.domain.preferences.DebugPreferences;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.core_domain.domain.preferences.UserPreferences;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.user_domain.repository.UserFeaturesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ScribeUseCases by handing eight provider results to AlvoriaWebDomainModule.INSTANCE.
 * This factory caches nothing, so every get() resolves all providers and calls the module again.
 */
public final class AlvoriaWebDomainModule_ProvideScribeUseCasesFactory implements Factory<ScribeUseCases> {
  /**
   * The providers are kept in the same order as the module method's parameters, and get() reads
   * them in that order.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<JavascriptRepository> javascriptRepositoryProvider;

  private final Provider<UserFeaturesRepository> featuresRepositoryProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  /**
   * Whether get() receives the same cache instance each time depends on how this provider is
   * scoped, not on this factory.
   */
  private final Provider<InboxInMemoryCache> inMemoryCacheProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs. A null
   * provider is not rejected here and would only fail with a NullPointerException inside get().
   */
  public AlvoriaWebDomainModule_ProvideScribeUseCasesFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<JavascriptRepository> javascriptRepositoryProvider,
      Provider<UserFeaturesRepository> featuresRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<InboxInMemoryCache> inMemoryCacheProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DebugPreferences> debugPreferencesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.javascriptRepositoryProvider = javascriptRepositoryProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
  }

  @Override
  public ScribeUseCases get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order. If
    // one throws, the later ones are never asked and no ScribeUseCases is built.
    return provideScribeUseCases(userRepositoryProvider.get(), buildRepositoryProvider.get(), javascriptRepositoryProvider.get(), featuresRepositoryProvider.get(), systemPreferencesProvider.get(), inMemoryCacheProvider.get(), userPreferencesProvider.get(), debugPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call, with no shared
   * instance.
   */
  public static AlvoriaWebDomainModule_ProvideScribeUseCasesFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<JavascriptRepository> javascriptRepositoryProvider,
      Provider<UserFeaturesRepository> featuresRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<InboxInMemoryCache> inMemoryCacheProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DebugPreferences> debugPreferencesProvider) {
    return new AlvoriaWebDomainModule_ProvideScribeUseCasesFactory(userRepositoryProvider, buildRepositoryProvider, javascriptRepositoryProvider, featuresRepositoryProvider, systemPreferencesProvider, inMemoryCacheProvider, userPreferencesProvider, debugPreferencesProvider);
  }

  public static ScribeUseCases provideScribeUseCases(UserRepository userRepository,
      BuildRepository buildRepository, JavascriptRepository javascriptRepository,
      UserFeaturesRepository featuresRepository, SystemPreferences systemPreferences,
      InboxInMemoryCache inMemoryCache, UserPreferences userPreferences,
      DebugPreferences debugPreferences) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // neither this method nor get() ever returns null.
    return Preconditions.checkNotNullFromProvides(AlvoriaWebDomainModule.INSTANCE.provideScribeUseCases(userRepository, buildRepository, javascriptRepository, featuresRepository, systemPreferences, inMemoryCache, userPreferences, debugPreferences));
  }
}

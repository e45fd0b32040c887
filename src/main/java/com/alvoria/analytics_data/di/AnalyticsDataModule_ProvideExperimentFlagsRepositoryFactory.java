/*
 * Supplies the ExperimentFlagRepository binding. It resolves a MixpanelAPI, the build repository,
 * the privacy repository and system preferences from four stored providers and passes them, in
 * that order, to AnalyticsDataModule.INSTANCE.provideExperimentFlagsRepository. The result goes
 * through checkNotNullFromProvides, so a null repository fails during injection. Because a
 * MixpanelAPI is among its inputs, building the flag repository also builds that client if it has
 * not been created yet.
 */
package com.alvoria.analytics_data.di;

import com.alvoria.analytics_domain.repository.ExperimentFlagRepository;
import com.alvoria.analytics_domain.repository.PrivacyRepository;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsDataModule_ProvideExperimentFlagsRepositoryFactory implements Factory<ExperimentFlagRepository> {
  /**
   * Listed first to match the module method's first parameter; the constructor, create and get
   * keep this same order.
   */
  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  public AnalyticsDataModule_ProvideExperimentFlagsRepositoryFactory(
      Provider<MixpanelAPI> mixpanelAPIProvider, Provider<BuildRepository> buildRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
  }

  @Override
  public ExperimentFlagRepository get() {
    // All four dependencies are resolved again on each call before delegating. Whether the flag
    // repository is reused is therefore set by whoever binds this factory, not by the factory
    // itself.
    return provideExperimentFlagsRepository(mixpanelAPIProvider.get(), buildRepositoryProvider.get(), privacyRepositoryProvider.get(), systemPreferencesProvider.get());
  }

  public static AnalyticsDataModule_ProvideExperimentFlagsRepositoryFactory create(
      Provider<MixpanelAPI> mixpanelAPIProvider, Provider<BuildRepository> buildRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    return new AnalyticsDataModule_ProvideExperimentFlagsRepositoryFactory(mixpanelAPIProvider, buildRepositoryProvider, privacyRepositoryProvider, systemPreferencesProvider);
  }

  public static ExperimentFlagRepository provideExperimentFlagsRepository(
      MixpanelAPI mixpanelAPI, BuildRepository buildRepository,
      PrivacyRepository privacyRepository, SystemPreferences systemPreferences) {
    // A null from the module method becomes a NullPointerException here; any other result is
    // returned as is.
    return Preconditions.checkNotNullFromProvides(AnalyticsDataModule.INSTANCE.provideExperimentFlagsRepository(mixpanelAPI, buildRepository, privacyRepository, systemPreferences));
  }
}

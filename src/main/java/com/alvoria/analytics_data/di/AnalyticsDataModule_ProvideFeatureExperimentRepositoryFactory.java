/*
 * Supplies the FeatureExperimentRepository binding, which takes the experiment-flag repository as
 * one of its inputs. get() resolves the flag repository, a SwitchDatabase, the build repository
 * and the privacy repository from the stored providers. It passes them in that order to
 * AnalyticsDataModule.INSTANCE.provideFeatureExperimentRepository, and a null result is rejected
 * by checkNotNullFromProvides. The flag repository must be resolvable before a feature-experiment
 * repository can be built.
 */
package com.alvoria.analytics_data.di;

import com.alvoria.analytics_domain.repository.ExperimentFlagRepository;
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository;
import com.alvoria.analytics_domain.repository.PrivacyRepository;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_storage.database.SwitchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsDataModule_ProvideFeatureExperimentRepositoryFactory implements Factory<FeatureExperimentRepository> {
  /**
   * Resolved first in get(), ahead of the database, so a failure to build the flag repository
   * stops construction before the database is requested.
   */
  private final Provider<ExperimentFlagRepository> flagsRepositoryProvider;

  /**
   * The database is only passed through to the module method; this factory runs no queries itself.
   */
  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  public AnalyticsDataModule_ProvideFeatureExperimentRepositoryFactory(
      Provider<ExperimentFlagRepository> flagsRepositoryProvider,
      Provider<SwitchDatabase> dbProvider, Provider<BuildRepository> buildRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    this.flagsRepositoryProvider = flagsRepositoryProvider;
    this.dbProvider = dbProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
  }

  @Override
  public FeatureExperimentRepository get() {
    // Each call resolves all four inputs again; the factory itself keeps no built repository
    // between calls.
    return provideFeatureExperimentRepository(flagsRepositoryProvider.get(), dbProvider.get(), buildRepositoryProvider.get(), privacyRepositoryProvider.get());
  }

  public static AnalyticsDataModule_ProvideFeatureExperimentRepositoryFactory create(
      Provider<ExperimentFlagRepository> flagsRepositoryProvider,
      Provider<SwitchDatabase> dbProvider, Provider<BuildRepository> buildRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider) {
    return new AnalyticsDataModule_ProvideFeatureExperimentRepositoryFactory(flagsRepositoryProvider, dbProvider, buildRepositoryProvider, privacyRepositoryProvider);
  }

  public static FeatureExperimentRepository provideFeatureExperimentRepository(
      ExperimentFlagRepository flagsRepository, SwitchDatabase db, BuildRepository buildRepository,
      PrivacyRepository privacyRepository) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at injection
    // time.
    return Preconditions.checkNotNullFromProvides(AnalyticsDataModule.INSTANCE.provideFeatureExperimentRepository(flagsRepository, db, buildRepository, privacyRepository));
  }
}

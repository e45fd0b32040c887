/*
 * Supplies the RudderClient binding. On each get() the Application and build repository are pulled
 * from the two stored providers and given to
 * AnalyticsDataModule.INSTANCE.provideRudderstackClient. That method's result must be non-null, or
 * checkNotNullFromProvides throws. The event tracker factory in this package takes a RudderClient
 * as one of its eight inputs.
 */
package com.alvoria.analytics_data.di;

import android.app.Application;

import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.rudderstack.android.sdk.core.RudderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsDataModule_ProvideRudderstackClientFactory implements Factory<RudderClient> {
  private final Provider<Application> appProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public AnalyticsDataModule_ProvideRudderstackClientFactory(Provider<Application> appProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.appProvider = appProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public RudderClient get() {
    // The Application is resolved before the build repository; if either provider throws, no
    // client is built.
    return provideRudderstackClient(appProvider.get(), buildRepositoryProvider.get());
  }

  public static AnalyticsDataModule_ProvideRudderstackClientFactory create(
      Provider<Application> appProvider, Provider<BuildRepository> buildRepositoryProvider) {
    return new AnalyticsDataModule_ProvideRudderstackClientFactory(appProvider, buildRepositoryProvider);
  }

  public static RudderClient provideRudderstackClient(Application app,
      BuildRepository buildRepository) {
    // Callers that already hold an Application and a BuildRepository can call this directly and
    // skip the provider wiring.
    return Preconditions.checkNotNullFromProvides(AnalyticsDataModule.INSTANCE.provideRudderstackClient(app, buildRepository));
  }
}

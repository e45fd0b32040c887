/*
 * Supplies the MixpanelAPI binding from the Application and the build repository. Both are
 * resolved afresh from the stored providers on each get() and handed to
 * AnalyticsDataModule.INSTANCE.provideMixpanelApi, and a null client is rejected by
 * checkNotNullFromProvides. The event tracker and experiment-flag factories in this package both
 * take a MixpanelAPI as an input.
 */
package com.alvoria.analytics_data.di;

import android.app.Application;

import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsDataModule_ProvideMixpanelApiFactory implements Factory<MixpanelAPI> {
  private final Provider<Application> appProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public AnalyticsDataModule_ProvideMixpanelApiFactory(Provider<Application> appProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.appProvider = appProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public MixpanelAPI get() {
    return provideMixpanelApi(appProvider.get(), buildRepositoryProvider.get());
  }

  public static AnalyticsDataModule_ProvideMixpanelApiFactory create(
      Provider<Application> appProvider, Provider<BuildRepository> buildRepositoryProvider) {
    return new AnalyticsDataModule_ProvideMixpanelApiFactory(appProvider, buildRepositoryProvider);
  }

  public static MixpanelAPI provideMixpanelApi(Application app, BuildRepository buildRepository) {
    // Static so a caller holding both arguments can build the client without a factory; the null
    // check still applies.
    return Preconditions.checkNotNullFromProvides(AnalyticsDataModule.INSTANCE.provideMixpanelApi(app, buildRepository));
  }
}

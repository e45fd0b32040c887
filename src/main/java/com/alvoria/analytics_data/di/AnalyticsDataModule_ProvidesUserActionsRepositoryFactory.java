/*
 * Supplies the UserActionsRepository binding, whose only input is the Application. It is resolved
 * from the single stored provider on each get() and passed to
 * AnalyticsDataModule.INSTANCE.providesUserActionsRepository. A null return from that module
 * method is turned into an exception by checkNotNullFromProvides.
 */
package com.alvoria.analytics_data.di;

import android.app.Application;

import com.alvoria.analytics_domain.repository.UserActionsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsDataModule_ProvidesUserActionsRepositoryFactory implements Factory<UserActionsRepository> {
  private final Provider<Application> appProvider;

  public AnalyticsDataModule_ProvidesUserActionsRepositoryFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public UserActionsRepository get() {
    return providesUserActionsRepository(appProvider.get());
  }

  public static AnalyticsDataModule_ProvidesUserActionsRepositoryFactory create(
      Provider<Application> appProvider) {
    return new AnalyticsDataModule_ProvidesUserActionsRepositoryFactory(appProvider);
  }

  public static UserActionsRepository providesUserActionsRepository(Application app) {
    // The null check runs on every call, including direct static use outside the factory.
    return Preconditions.checkNotNullFromProvides(AnalyticsDataModule.INSTANCE.providesUserActionsRepository(app));
  }
}

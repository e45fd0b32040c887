/*
 * Supplies LocationProvider by passing the Application from its provider to
 * CoreDomainModule.INSTANCE.providesLocationProvider on each get() call. Nothing is kept between
 * calls.
 */
package com.alvoria.core_domain.domain.di;

import android.app.Application;

import com.alvoria.core_domain.domain.util.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDomainModule_ProvidesLocationProviderFactory implements Factory<LocationProvider> {
  private final Provider<Application> appProvider;

  public CoreDomainModule_ProvidesLocationProviderFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public LocationProvider get() {
    return providesLocationProvider(appProvider.get());
  }

  public static CoreDomainModule_ProvidesLocationProviderFactory create(
      Provider<Application> appProvider) {
    return new CoreDomainModule_ProvidesLocationProviderFactory(appProvider);
  }

  public static LocationProvider providesLocationProvider(Application app) {
    // A null result from the module stops here with a NullPointerException from Preconditions
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(CoreDomainModule.INSTANCE.providesLocationProvider(app));
  }
}

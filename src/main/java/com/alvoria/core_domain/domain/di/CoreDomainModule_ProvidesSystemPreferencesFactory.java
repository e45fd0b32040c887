/*
 * Supplies SystemPreferences by passing the Application from its provider to
 * CoreDomainModule.INSTANCE.providesSystemPreferences every time get() runs. This factory keeps no
 * cache.
 */
package com.alvoria.core_domain.domain.di;

import android.app.Application;

import com.alvoria.core_domain.domain.preferences.SystemPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDomainModule_ProvidesSystemPreferencesFactory implements Factory<SystemPreferences> {
  private final Provider<Application> appProvider;

  public CoreDomainModule_ProvidesSystemPreferencesFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public SystemPreferences get() {
    return providesSystemPreferences(appProvider.get());
  }

  public static CoreDomainModule_ProvidesSystemPreferencesFactory create(
      Provider<Application> appProvider) {
    return new CoreDomainModule_ProvidesSystemPreferencesFactory(appProvider);
  }

  public static SystemPreferences providesSystemPreferences(Application app) {
    // Preconditions throws a NullPointerException if the module returns null, so that failure
    // surfaces when SystemPreferences is injected.
    return Preconditions.checkNotNullFromProvides(CoreDomainModule.INSTANCE.providesSystemPreferences(app));
  }
}

/*
 * Supplies UserPreferences by passing the Application from its provider to
 * CoreDomainModule.INSTANCE.providesUserPreferences on each get() call, with no caching in this
 * factory.
 */
package com.alvoria.core_domain.domain.di;

import android.app.Application;

import com.alvoria.core_domain.domain.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDomainModule_ProvidesUserPreferencesFactory implements Factory<UserPreferences> {
  private final Provider<Application> appProvider;

  public CoreDomainModule_ProvidesUserPreferencesFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public UserPreferences get() {
    return providesUserPreferences(appProvider.get());
  }

  public static CoreDomainModule_ProvidesUserPreferencesFactory create(
      Provider<Application> appProvider) {
    return new CoreDomainModule_ProvidesUserPreferencesFactory(appProvider);
  }

  public static UserPreferences providesUserPreferences(Application app) {
    // A null from the module method is rejected here by Preconditions with a NullPointerException,
    // so it never reaches the class that receives it.
    return Preconditions.checkNotNullFromProvides(CoreDomainModule.INSTANCE.providesUserPreferences(app));
  }
}

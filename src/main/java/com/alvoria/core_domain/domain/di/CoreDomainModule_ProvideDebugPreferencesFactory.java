/*
 * Supplies DebugPreferences by passing the Application from its provider to
 * CoreDomainModule.INSTANCE.provideDebugPreferences on every get() call. No result is cached here,
 * so each call asks the module again.
 */
package com.alvoria.core_domain.domain.di;

import android.app.Application;

import com.alvoria.core_domain.domain.preferences.DebugPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDomainModule_ProvideDebugPreferencesFactory implements Factory<DebugPreferences> {
  private final Provider<Application> appProvider;

  public CoreDomainModule_ProvideDebugPreferencesFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DebugPreferences get() {
    return provideDebugPreferences(appProvider.get());
  }

  public static CoreDomainModule_ProvideDebugPreferencesFactory create(
      Provider<Application> appProvider) {
    return new CoreDomainModule_ProvideDebugPreferencesFactory(appProvider);
  }

  public static DebugPreferences provideDebugPreferences(Application app) {
    // Preconditions turns a null result into a NullPointerException at injection time, instead of
    // letting a null reach the class that receives it.
    return Preconditions.checkNotNullFromProvides(CoreDomainModule.INSTANCE.provideDebugPreferences(app));
  }
}

/*
 * Supplies EncryptedPreferences by handing the Application from its provider to
 * CoreDomainModule.INSTANCE.provideEncryptedPreferences whenever get() is called. This factory
 * holds no cache, so reuse depends on how the binding is scoped.
 */
package com.alvoria.core_domain.domain.di;

import android.app.Application;

import com.alvoria.core_domain.domain.preferences.EncryptedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreDomainModule_ProvideEncryptedPreferencesFactory implements Factory<EncryptedPreferences> {
  private final Provider<Application> appProvider;

  public CoreDomainModule_ProvideEncryptedPreferencesFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public EncryptedPreferences get() {
    return provideEncryptedPreferences(appProvider.get());
  }

  public static CoreDomainModule_ProvideEncryptedPreferencesFactory create(
      Provider<Application> appProvider) {
    return new CoreDomainModule_ProvideEncryptedPreferencesFactory(appProvider);
  }

  public static EncryptedPreferences provideEncryptedPreferences(Application app) {
    // If the module method returns null, Preconditions throws a NullPointerException here rather
    // than passing the null on.
    return Preconditions.checkNotNullFromProvides(CoreDomainModule.INSTANCE.provideEncryptedPreferences(app));
  }
}

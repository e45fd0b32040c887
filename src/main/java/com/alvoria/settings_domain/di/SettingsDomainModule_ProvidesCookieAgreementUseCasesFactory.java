/*
 * Builds CookieAgreementUseCases from a single EventTracker provider by calling
 * SettingsDomainModule's providesCookieAgreementUseCases. create() wraps the provider. Each get()
 * then fetches the EventTracker again and invokes the module method again, with no caching at this
 * level.
 */
package com.alvoria.settings_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.settings_domain.use_case.privacy.CookieAgreementUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsDomainModule_ProvidesCookieAgreementUseCasesFactory implements Factory<CookieAgreementUseCases> {
  private final Provider<EventTracker> eventTrackerProvider;

  public SettingsDomainModule_ProvidesCookieAgreementUseCasesFactory(
      Provider<EventTracker> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public CookieAgreementUseCases get() {
    return providesCookieAgreementUseCases(eventTrackerProvider.get());
  }

  public static SettingsDomainModule_ProvidesCookieAgreementUseCasesFactory create(
      Provider<EventTracker> eventTrackerProvider) {
    return new SettingsDomainModule_ProvidesCookieAgreementUseCasesFactory(eventTrackerProvider);
  }

  public static CookieAgreementUseCases providesCookieAgreementUseCases(EventTracker eventTracker) {
    // A null result from the module method becomes a NullPointerException here instead of a null
    // binding.
    return Preconditions.checkNotNullFromProvides(SettingsDomainModule.INSTANCE.providesCookieAgreementUseCases(eventTracker));
  }
}

/*
 * Produces the EventTracker binding by feeding eight dependencies to
 * AnalyticsDataModule.INSTANCE.provideEventTracker. They are build info, privacy settings, the
 * alvoria user repository, a RudderClient, the security-PIN repository, a MixpanelAPI, the
 * Application and system preferences. The factory keeps one Provider per dependency, and get()
 * resolves all eight before the module method runs, so building a tracker also builds any of them
 * not yet created. The static provideEventTracker passes the module's result through
 * Preconditions.checkNotNullFromProvides, so a null tracker fails during injection rather than
 * later at a call site.
 */
package com.alvoria.analytics_data.di;

import android.app.Application;

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.analytics_domain.repository.PrivacyRepository;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.rudderstack.android.sdk.core.RudderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsDataModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  /**
   * Typed as UserRepository from alvoria_user_domain, which differs from the
   * LoggedInUserRepository the admin view models take.
   */
  private final Provider<UserRepository> alvoriaUserRepositoryProvider;

  private final Provider<RudderClient> rudderClientProvider;

  private final Provider<SecurityPinRepository> securityPinRepositoryProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<Application> appProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  /**
   * The constructor, create, get and provideEventTracker all list the eight dependencies in the
   * same order; keep them aligned when adding or removing one.
   */
  public AnalyticsDataModule_ProvideEventTrackerFactory(
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<UserRepository> alvoriaUserRepositoryProvider,
      Provider<RudderClient> rudderClientProvider,
      Provider<SecurityPinRepository> securityPinRepositoryProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider, Provider<Application> appProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.alvoriaUserRepositoryProvider = alvoriaUserRepositoryProvider;
    this.rudderClientProvider = rudderClientProvider;
    this.securityPinRepositoryProvider = securityPinRepositoryProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.appProvider = appProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
  }

  @Override
  public EventTracker get() {
    // Java evaluates these arguments left to right, so the build repository is resolved first and
    // system preferences last. If any provider throws, the later ones are not resolved and no
    // tracker is built.
    return provideEventTracker(buildRepositoryProvider.get(), privacyRepositoryProvider.get(), alvoriaUserRepositoryProvider.get(), rudderClientProvider.get(), securityPinRepositoryProvider.get(), mixpanelAPIProvider.get(), appProvider.get(), systemPreferencesProvider.get());
  }

  public static AnalyticsDataModule_ProvideEventTrackerFactory create(
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider,
      Provider<UserRepository> alvoriaUserRepositoryProvider,
      Provider<RudderClient> rudderClientProvider,
      Provider<SecurityPinRepository> securityPinRepositoryProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider, Provider<Application> appProvider,
      Provider<SystemPreferences> systemPreferencesProvider) {
    // Same wiring as the constructor, offered statically so callers need no existing factory.
    return new AnalyticsDataModule_ProvideEventTrackerFactory(buildRepositoryProvider, privacyRepositoryProvider, alvoriaUserRepositoryProvider, rudderClientProvider, securityPinRepositoryProvider, mixpanelAPIProvider, appProvider, systemPreferencesProvider);
  }

  public static EventTracker provideEventTracker(BuildRepository buildRepository,
      PrivacyRepository privacyRepository, UserRepository alvoriaUserRepository,
      RudderClient rudderClient, SecurityPinRepository securityPinRepository,
      MixpanelAPI mixpanelAPI, Application app, SystemPreferences systemPreferences) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null and
    // otherwise returns the tracker unchanged.
    return Preconditions.checkNotNullFromProvides(AnalyticsDataModule.INSTANCE.provideEventTracker(buildRepository, privacyRepository, alvoriaUserRepository, rudderClient, securityPinRepository, mixpanelAPI, app, systemPreferences));
  }
}

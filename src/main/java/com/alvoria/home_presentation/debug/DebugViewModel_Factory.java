/*
 * Builds DebugViewModel instances from six injected providers. The constructor holds them in
 * fields, get() resolves each and passes the results to newInstance, and newInstance calls the
 * DebugViewModel constructor. create() wraps the same providers in a new factory, and newInstance
 * can be used directly when the dependencies are already built. The three preference types and the
 * three repository types are all distinct, so the argument order in get(), create() and
 * newInstance has to follow the constructor, or the code will not compile.
 */
package com.alvoria.home_presentation.debug;

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.core_domain.domain.preferences.DebugPreferences;
import com.alvoria.core_domain.domain.preferences.SystemPreferences;
import com.alvoria.core_domain.domain.preferences.UserPreferences;
import com.alvoria.home_domain.repository.DebugRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugViewModel_Factory implements Factory<DebugViewModel> {
  private final Provider<DebugRepository> debugProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<SystemPreferences> systemPreferencesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider;

  public DebugViewModel_Factory(Provider<DebugRepository> debugProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider) {
    // Storing is all that happens here: no provider is called, so building the factory creates
    // none of the preferences or repositories.
    this.debugProvider = debugProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.systemPreferencesProvider = systemPreferencesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRegistrationRepositoryProvider = notificationRegistrationRepositoryProvider;
  }

  @Override
  public DebugViewModel get() {
    // Each call resolves every provider anew, in the same order as the constructor parameters, and
    // yields its own DebugViewModel; if one provider throws, the later ones are never called and
    // no view model is made.
    return newInstance(debugProvider.get(), userPreferencesProvider.get(), debugPreferencesProvider.get(), systemPreferencesProvider.get(), userRepositoryProvider.get(), notificationRegistrationRepositoryProvider.get());
  }

  public static DebugViewModel_Factory create(Provider<DebugRepository> debugProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<SystemPreferences> systemPreferencesProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider) {
    // Returns a fresh factory each time instead of a shared instance, because each one holds the
    // providers passed in.
    return new DebugViewModel_Factory(debugProvider, userPreferencesProvider, debugPreferencesProvider, systemPreferencesProvider, userRepositoryProvider, notificationRegistrationRepositoryProvider);
  }

  public static DebugViewModel newInstance(DebugRepository debugRepository,
      UserPreferences userPreferences, DebugPreferences debugPreferences,
      SystemPreferences systemPreferences, UserRepository userRepository,
      NotificationRegistrationRepository notificationRegistrationRepository) {
    // The dependencies are passed through unchanged, so any null a caller supplies reaches the
    // constructor.
    return new DebugViewModel(debugRepository, userPreferences, debugPreferences, systemPreferences, userRepository, notificationRegistrationRepository);
  }
}

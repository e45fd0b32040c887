/*
 * Builds MessageGpUseCases for injection from six dependencies: the build, user and user-features
 * repositories, a JavaScript repository, a logout handler and an event tracker. Providers are
 * stored by create or the constructor and resolved on each get call. The values go to the static
 * provideMessageGpUseCases, which delegates to AlvoriaWebDomainModule.INSTANCE and rejects a null
 * result.
 */
package com.alvoria.alvoria_web_domain.di;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_web_domain.use_cases.MessageGpUseCases;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.config_domain.repository.JavascriptRepository;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_domain.domain.util.LogoutHandler;
import com.alvoria.user_domain.repository.UserFeaturesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaWebDomainModule_ProvideMessageGpUseCasesFactory implements Factory<MessageGpUseCases> {
  /**
   * Each provider is stored only for get and is asked for a value on every call; none is resolved
   * at construction.
   */
  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<JavascriptRepository> javascriptRepositoryProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<UserFeaturesRepository> featuresRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * The parameter order differs from the patient-message factory, which takes the logout handler
   * and event tracker before the JavaScript repository, so values copied between the two must
   * follow each factory's own signature.
   */
  public AlvoriaWebDomainModule_ProvideMessageGpUseCasesFactory(
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<JavascriptRepository> javascriptRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<UserFeaturesRepository> featuresRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.javascriptRepositoryProvider = javascriptRepositoryProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public MessageGpUseCases get() {
    // Arguments are evaluated left to right, so the build repository is resolved first and the
    // event tracker last. A throw from any provider stops the ones after it.
    return provideMessageGpUseCases(buildRepositoryProvider.get(), userRepositoryProvider.get(), javascriptRepositoryProvider.get(), logoutHandlerProvider.get(), featuresRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static AlvoriaWebDomainModule_ProvideMessageGpUseCasesFactory create(
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<JavascriptRepository> javascriptRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<UserFeaturesRepository> featuresRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // A new factory is allocated on each call around the given providers.
    return new AlvoriaWebDomainModule_ProvideMessageGpUseCasesFactory(buildRepositoryProvider, userRepositoryProvider, javascriptRepositoryProvider, logoutHandlerProvider, featuresRepositoryProvider, eventTrackerProvider);
  }

  public static MessageGpUseCases provideMessageGpUseCases(BuildRepository buildRepository,
      UserRepository userRepository, JavascriptRepository javascriptRepository,
      LogoutHandler logoutHandler, UserFeaturesRepository featuresRepository,
      EventTracker eventTracker) {
    // A null result from the module becomes a NullPointerException here rather than an injected
    // null.
    return Preconditions.checkNotNullFromProvides(AlvoriaWebDomainModule.INSTANCE.provideMessageGpUseCases(buildRepository, userRepository, javascriptRepository, logoutHandler, featuresRepository, eventTracker));
  }
}

/*
 * Builds PatientMessageUseCases for injection from the same six dependency types as the GP message
 * factory, but in a different order: the build and user repositories, the logout handler, the
 * event tracker, the JavaScript repository, then user features. Providers are stored at
 * construction and resolved on each get call. The values go to the static
 * providePatientMessageUseCases, which delegates to AlvoriaWebDomainModule.INSTANCE and rejects a
 * null result.
 */
package com.alvoria.alvoria_web_domain.di;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_web_domain.use_cases.PatientMessageUseCases;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.config_domain.repository.JavascriptRepository;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_domain.domain.util.LogoutHandler;
import com.alvoria.user_domain.repository.UserFeaturesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaWebDomainModule_ProvidePatientMessageUseCasesFactory implements Factory<PatientMessageUseCases> {
  /**
   * Each field is written once by the constructor and read only by get.
   */
  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<JavascriptRepository> javascriptRepositoryProvider;

  private final Provider<UserFeaturesRepository> featuresRepositoryProvider;

  /**
   * Parameters are passed on by position to create and providePatientMessageUseCases, so all three
   * signatures must keep this order.
   */
  public AlvoriaWebDomainModule_ProvidePatientMessageUseCasesFactory(
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<JavascriptRepository> javascriptRepositoryProvider,
      Provider<UserFeaturesRepository> featuresRepositoryProvider) {
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.javascriptRepositoryProvider = javascriptRepositoryProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
  }

  @Override
  public PatientMessageUseCases get() {
    // Providers are resolved in parameter order, build repository first and user features last,
    // and an exception from one stops the later ones from being asked.
    return providePatientMessageUseCases(buildRepositoryProvider.get(), userRepositoryProvider.get(), logoutHandlerProvider.get(), eventTrackerProvider.get(), javascriptRepositoryProvider.get(), featuresRepositoryProvider.get());
  }

  public static AlvoriaWebDomainModule_ProvidePatientMessageUseCasesFactory create(
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider, Provider<EventTracker> eventTrackerProvider,
      Provider<JavascriptRepository> javascriptRepositoryProvider,
      Provider<UserFeaturesRepository> featuresRepositoryProvider) {
    // Each call returns a separate factory, and the providers themselves are not resolved until
    // get runs.
    return new AlvoriaWebDomainModule_ProvidePatientMessageUseCasesFactory(buildRepositoryProvider, userRepositoryProvider, logoutHandlerProvider, eventTrackerProvider, javascriptRepositoryProvider, featuresRepositoryProvider);
  }

  public static PatientMessageUseCases providePatientMessageUseCases(
      BuildRepository buildRepository, UserRepository userRepository, LogoutHandler logoutHandler,
      EventTracker eventTracker, JavascriptRepository javascriptRepository,
      UserFeaturesRepository featuresRepository) {
    // The module's result is returned as is, or NullPointerException is thrown if it is null.
    return Preconditions.checkNotNullFromProvides(AlvoriaWebDomainModule.INSTANCE.providePatientMessageUseCases(buildRepository, userRepository, logoutHandler, eventTracker, javascriptRepository, featuresRepository));
  }
}

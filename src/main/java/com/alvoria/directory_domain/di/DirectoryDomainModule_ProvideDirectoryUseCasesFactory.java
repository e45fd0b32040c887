/*
 * Builds DirectoryUseCases for Dagger by pulling eight repositories and trackers from their
 * providers and handing them, in a fixed order, to
 * DirectoryDomainModule.INSTANCE.provideDirectoryUseCases. The constructor or create() only stores
 * the providers; get() resolves them at call time, and the static provideDirectoryUseCases then
 * rejects a null result. Callers that already hold the dependencies can call the static method
 * directly and skip the providers entirely.
 */
package com.alvoria.directory_domain.di;

import com.alvoria.alvoria_user_domain.repository.NotificationRegistrationRepository;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository;
import com.alvoria.analytics_domain.repository.UserActionsRepository;
import com.alvoria.directory_domain.use_case.number.DirectoryUseCases;
import com.alvoria.number_domain.repository.FavouriteNumberRepository;
import com.alvoria.number_domain.repository.HospitalNumberRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;
import com.alvoria.user_domain.repository.UserFeaturesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectoryDomainModule_ProvideDirectoryUseCasesFactory implements Factory<DirectoryUseCases> {
  /**
   * Providers are kept unresolved so no repository is obtained until get() runs, and each get()
   * asks every provider again.
   */
  private final Provider<HospitalNumberRepository> numbersRepositoryProvider;

  private final Provider<FavouriteNumberRepository> favouriteNumberRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<UserFeaturesRepository> featuresRepositoryProvider;

  /**
   * Supplies the LoggedInUserRepository value, which is passed as the fifth module argument.
   */
  private final Provider<LoggedInUserRepository> switchUserRepositoryProvider;

  private final Provider<UserActionsRepository> userActionsRepositoryProvider;

  private final Provider<FeatureExperimentRepository> experimentRepositoryProvider;

  private final Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider;

  /**
   * No provider is invoked here, so creating the factory does not build or touch any dependency.
   */
  public DirectoryDomainModule_ProvideDirectoryUseCasesFactory(
      Provider<HospitalNumberRepository> numbersRepositoryProvider,
      Provider<FavouriteNumberRepository> favouriteNumberRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<UserFeaturesRepository> featuresRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<UserActionsRepository> userActionsRepositoryProvider,
      Provider<FeatureExperimentRepository> experimentRepositoryProvider,
      Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider) {
    this.numbersRepositoryProvider = numbersRepositoryProvider;
    this.favouriteNumberRepositoryProvider = favouriteNumberRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.switchUserRepositoryProvider = switchUserRepositoryProvider;
    this.userActionsRepositoryProvider = userActionsRepositoryProvider;
    this.experimentRepositoryProvider = experimentRepositoryProvider;
    this.notificationRegistrationRepositoryProvider = notificationRegistrationRepositoryProvider;
  }

  @Override
  public DirectoryUseCases get() {
    // Java evaluates arguments left to right, so providers are queried in field order; if one
    // throws, the later ones are not called and no use cases are built. Each call re-invokes the
    // module method, so whether callers share one DirectoryUseCases depends on scoping outside
    // this class.
    return provideDirectoryUseCases(numbersRepositoryProvider.get(), favouriteNumberRepositoryProvider.get(), eventTrackerProvider.get(), featuresRepositoryProvider.get(), switchUserRepositoryProvider.get(), userActionsRepositoryProvider.get(), experimentRepositoryProvider.get(), notificationRegistrationRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on every call.
   */
  public static DirectoryDomainModule_ProvideDirectoryUseCasesFactory create(
      Provider<HospitalNumberRepository> numbersRepositoryProvider,
      Provider<FavouriteNumberRepository> favouriteNumberRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<UserFeaturesRepository> featuresRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<UserActionsRepository> userActionsRepositoryProvider,
      Provider<FeatureExperimentRepository> experimentRepositoryProvider,
      Provider<NotificationRegistrationRepository> notificationRegistrationRepositoryProvider) {
    return new DirectoryDomainModule_ProvideDirectoryUseCasesFactory(numbersRepositoryProvider, favouriteNumberRepositoryProvider, eventTrackerProvider, featuresRepositoryProvider, switchUserRepositoryProvider, userActionsRepositoryProvider, experimentRepositoryProvider, notificationRegistrationRepositoryProvider);
  }

  /**
   * The eight values are forwarded positionally to the module method; since all eight parameter
   * types differ, a mismatched order fails to compile rather than routing a value to the wrong
   * parameter.
   */
  public static DirectoryUseCases provideDirectoryUseCases(HospitalNumberRepository numbersRepository,
      FavouriteNumberRepository favouriteNumberRepository, EventTracker eventTracker,
      UserFeaturesRepository featuresRepository, LoggedInUserRepository switchUserRepository,
      UserActionsRepository userActionsRepository,
      FeatureExperimentRepository experimentRepository,
      NotificationRegistrationRepository notificationRegistrationRepository) {
    // A null from the module becomes a NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(DirectoryDomainModule.INSTANCE.provideDirectoryUseCases(numbersRepository, favouriteNumberRepository, eventTracker, featuresRepository, switchUserRepository, userActionsRepository, experimentRepository, notificationRegistrationRepository));
  }
}

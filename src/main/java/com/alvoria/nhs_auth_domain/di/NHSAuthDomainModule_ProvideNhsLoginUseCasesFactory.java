/*
 * Supplies NHSLoginUseCases by collecting ten dependencies from their providers and handing them
 * to NHSAuthDomainModule.INSTANCE.provideNhsLoginUseCases. The constructor and create only store
 * the providers, and nothing is resolved until get runs. Each get call then resolves all ten
 * again, in argument order. The static provideNhsLoginUseCases can also be called directly with
 * ready-made objects, and it rejects a null result from the module, so a missing use-case bundle
 * fails at injection time rather than at first use.
 */
package com.alvoria.nhs_auth_domain.di;

import android.app.Application;

import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository;
import com.alvoria.analytics_domain.repository.PrivacyRepository;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_storage.database.SwitchDatabase;
import com.alvoria.nhs_auth_domain.use_case.NHSLoginUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NHSAuthDomainModule_ProvideNhsLoginUseCasesFactory implements Factory<NHSLoginUseCases> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the LoggedInUserRepository from user_domain. It is separate from
   * userRepositoryProvider, which supplies the alvoria_user_domain UserRepository, so the two are
   * easy to confuse by name.
   */
  private final Provider<LoggedInUserRepository> switchUserRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<SecurityPinRepository> securityPinRepositoryProvider;

  /**
   * The field is named like the type it yields: calling get on it returns an
   * OnboardingProgressProvider, which is then passed on as a plain object.
   */
  private final Provider<OnboardingProgressProvider> onboardingProgressProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<FeatureExperimentRepository> featureExperimentRepositoryProvider;

  /**
   * Each parameter has a distinct generic type, so passing providers in the wrong order fails to
   * compile rather than silently miswiring a dependency.
   */
  public NHSAuthDomainModule_ProvideNhsLoginUseCasesFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider, Provider<SwitchDatabase> dbProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<SecurityPinRepository> securityPinRepositoryProvider,
      Provider<OnboardingProgressProvider> onboardingProgressProvider,
      Provider<Application> applicationProvider,
      Provider<FeatureExperimentRepository> featureExperimentRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.switchUserRepositoryProvider = switchUserRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.dbProvider = dbProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.securityPinRepositoryProvider = securityPinRepositoryProvider;
    this.onboardingProgressProvider = onboardingProgressProvider;
    this.applicationProvider = applicationProvider;
    this.featureExperimentRepositoryProvider = featureExperimentRepositoryProvider;
  }

  @Override
  public NHSLoginUseCases get() {
    // Every provider is resolved before the module is called. If any provider throws, the module
    // method is never reached and no use cases are built.
    return provideNhsLoginUseCases(userRepositoryProvider.get(), switchUserRepositoryProvider.get(), eventTrackerProvider.get(), privacyRepositoryProvider.get(), dbProvider.get(), buildRepositoryProvider.get(), securityPinRepositoryProvider.get(), onboardingProgressProvider.get(), applicationProvider.get(), featureExperimentRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring the graph; it does the same as calling the constructor.
   */
  public static NHSAuthDomainModule_ProvideNhsLoginUseCasesFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider, Provider<SwitchDatabase> dbProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<SecurityPinRepository> securityPinRepositoryProvider,
      Provider<OnboardingProgressProvider> onboardingProgressProvider,
      Provider<Application> applicationProvider,
      Provider<FeatureExperimentRepository> featureExperimentRepositoryProvider) {
    return new NHSAuthDomainModule_ProvideNhsLoginUseCasesFactory(userRepositoryProvider, switchUserRepositoryProvider, eventTrackerProvider, privacyRepositoryProvider, dbProvider, buildRepositoryProvider, securityPinRepositoryProvider, onboardingProgressProvider, applicationProvider, featureExperimentRepositoryProvider);
  }

  public static NHSLoginUseCases provideNhsLoginUseCases(UserRepository userRepository,
      LoggedInUserRepository switchUserRepository, EventTracker eventTracker,
      PrivacyRepository privacyRepository, SwitchDatabase db, BuildRepository buildRepository,
      SecurityPinRepository securityPinRepository,
      OnboardingProgressProvider onboardingProgressProvider, Application application,
      FeatureExperimentRepository featureExperimentRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; otherwise
    // it returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(NHSAuthDomainModule.INSTANCE.provideNhsLoginUseCases(userRepository, switchUserRepository, eventTracker, privacyRepository, db, buildRepository, securityPinRepository, onboardingProgressProvider, application, featureExperimentRepository));
  }
}

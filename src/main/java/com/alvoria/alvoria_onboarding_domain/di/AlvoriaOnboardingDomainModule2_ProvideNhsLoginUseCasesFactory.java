/*
 * Builds NHSLoginUseCases from six dependencies: get() resolves each stored provider and passes
 * the values in a fixed order to AlvoriaOnboardingDomainModule2.INSTANCE.provideNhsLoginUseCases.
 * The constructor, create and the static provide method all take the same six inputs in the same
 * order, so a caller wiring this factory must keep that order. Each get() call resolves every
 * provider afresh and keeps nothing between calls.
 */
package com.alvoria.alvoria_onboarding_domain.di;

import com.alvoria.alvoria_onboarding_domain.use_case.login.nhs.NHSLoginUseCases;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.analytics_domain.repository.PrivacyRepository;
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository;
import com.alvoria.core_storage.database.SwitchDatabase;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link dagger.internal.Factory Factory} for generating instances of the {@link NHSLoginUseCases} type.
 */
public final class AlvoriaOnboardingDomainModule2_ProvideNhsLoginUseCasesFactory
    implements Factory<NHSLoginUseCases> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the LoggedInUserRepository that is passed as the module method's second argument.
   */
  private final Provider<LoggedInUserRepository> switchUserRepositoryProvider;

  private final Provider<ClinicianMessagingRepository> messagingRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<PrivacyRepository> privacyRepositoryProvider;

  /**
   * Supplies the SwitchDatabase, the last argument in every call chain here.
   */
  private final Provider<SwitchDatabase> dbProvider;

  public AlvoriaOnboardingDomainModule2_ProvideNhsLoginUseCasesFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<ClinicianMessagingRepository> messagingRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider, Provider<SwitchDatabase> dbProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.switchUserRepositoryProvider = switchUserRepositoryProvider;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.privacyRepositoryProvider = privacyRepositoryProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public NHSLoginUseCases get() {
    // The providers are called left to right, user repository first and database last; a provider
    // that throws stops the later ones from being called, and no use cases are built.
    return provideNhsLoginUseCases(userRepositoryProvider.get(), switchUserRepositoryProvider.get(), messagingRepositoryProvider.get(), eventTrackerProvider.get(), privacyRepositoryProvider.get(), dbProvider.get());
  }

  public static AlvoriaOnboardingDomainModule2_ProvideNhsLoginUseCasesFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider,
      Provider<ClinicianMessagingRepository> messagingRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<PrivacyRepository> privacyRepositoryProvider, Provider<SwitchDatabase> dbProvider) {
    // Only wraps the providers; none of them is called until get() runs.
    return new AlvoriaOnboardingDomainModule2_ProvideNhsLoginUseCasesFactory(userRepositoryProvider, switchUserRepositoryProvider, messagingRepositoryProvider, eventTrackerProvider, privacyRepositoryProvider, dbProvider);
  }

  public static NHSLoginUseCases provideNhsLoginUseCases(UserRepository userRepository,
      LoggedInUserRepository switchUserRepository,
      ClinicianMessagingRepository messagingRepository, EventTracker eventTracker,
      PrivacyRepository privacyRepository, SwitchDatabase db) {
    // A null result from the module method surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AlvoriaOnboardingDomainModule2.INSTANCE.provideNhsLoginUseCases(userRepository, switchUserRepository, messagingRepository, eventTracker, privacyRepository, db));
  }
}

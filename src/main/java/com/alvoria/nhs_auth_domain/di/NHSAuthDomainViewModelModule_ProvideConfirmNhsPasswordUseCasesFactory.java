/*
 * Supplies NHSConfirmPasswordUseCases by resolving a UserRepository, an EventTracker and a
 * BuildRepository from their providers and passing them to NHSAuthDomainViewModelModule.INSTANCE.
 * Construction only stores the providers, and each get call resolves them again.
 */
package com.alvoria.nhs_auth_domain.di;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.nhs_auth_domain.use_case.NHSConfirmPasswordUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NHSAuthDomainViewModelModule_ProvideConfirmNhsPasswordUseCasesFactory implements Factory<NHSConfirmPasswordUseCases> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public NHSAuthDomainViewModelModule_ProvideConfirmNhsPasswordUseCasesFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public NHSConfirmPasswordUseCases get() {
    // The three arguments are resolved in the order user repository, event tracker, build
    // repository, which matches the module method's parameter order.
    return provideConfirmNhsPasswordUseCases(userRepositoryProvider.get(), eventTrackerProvider.get(), buildRepositoryProvider.get());
  }

  public static NHSAuthDomainViewModelModule_ProvideConfirmNhsPasswordUseCasesFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    return new NHSAuthDomainViewModelModule_ProvideConfirmNhsPasswordUseCasesFactory(userRepositoryProvider, eventTrackerProvider, buildRepositoryProvider);
  }

  public static NHSConfirmPasswordUseCases provideConfirmNhsPasswordUseCases(
      UserRepository userRepository, EventTracker eventTracker, BuildRepository buildRepository) {
    // A null result from the module becomes a NullPointerException here instead of reaching the
    // view model.
    return Preconditions.checkNotNullFromProvides(NHSAuthDomainViewModelModule.INSTANCE.provideConfirmNhsPasswordUseCases(userRepository, eventTracker, buildRepository));
  }
}

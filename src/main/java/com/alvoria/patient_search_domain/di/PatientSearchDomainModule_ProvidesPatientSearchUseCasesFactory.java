/*
 * Supplies PatientSearchUseCases from a PatientRepository and an EventTracker. Both are taken from
 * two providers on each get and handed, in that order, to the module's
 * providesPatientSearchUseCases.
 */
package com.alvoria.patient_search_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.patient_domain.repository.PatientRepository;
import com.alvoria.patient_search_domain.use_case.PatientSearchUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PatientSearchDomainModule_ProvidesPatientSearchUseCasesFactory implements Factory<PatientSearchUseCases> {
  private final Provider<PatientRepository> repositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public PatientSearchDomainModule_ProvidesPatientSearchUseCasesFactory(
      Provider<PatientRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public PatientSearchUseCases get() {
    // Both providers are resolved on every call, and the factory caches nothing, so each get calls
    // the module again.
    return providesPatientSearchUseCases(repositoryProvider.get(), eventTrackerProvider.get());
  }

  public static PatientSearchDomainModule_ProvidesPatientSearchUseCasesFactory create(
      Provider<PatientRepository> repositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new PatientSearchDomainModule_ProvidesPatientSearchUseCasesFactory(repositoryProvider, eventTrackerProvider);
  }

  public static PatientSearchUseCases providesPatientSearchUseCases(PatientRepository repository,
      EventTracker eventTracker) {
    // A null from the module becomes a NullPointerException here, so the use cases returned to
    // callers are never null.
    return Preconditions.checkNotNullFromProvides(PatientSearchDomainModule.INSTANCE.providesPatientSearchUseCases(repository, eventTracker));
  }
}

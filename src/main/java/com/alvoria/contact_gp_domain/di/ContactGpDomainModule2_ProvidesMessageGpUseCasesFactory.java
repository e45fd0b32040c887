/*
 * Supplies MessageGpUseCases to the dependency graph from four dependencies: a clinician messaging
 * repository, a GP contact repository, a patient repository and an event tracker. Each get()
 * resolves all four providers and passes them, in that fixed order, to providesMessageGpUseCases
 * on the ContactGpDomainModule2 singleton. The result is checked for null before it is returned.
 */
package com.alvoria.contact_gp_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository;
import com.alvoria.contact_gp_domain.use_case.message.MessageGpUseCases;
import com.alvoria.gp_domain.repository.GPContactRepository;
import com.alvoria.patient_domain.repository.PatientRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactGpDomainModule2_ProvidesMessageGpUseCasesFactory implements Factory<MessageGpUseCases> {
  /**
   * The providers are stored, not resolved, at construction, so no dependency is obtained until a
   * MessageGpUseCases is actually requested.
   */
  private final Provider<ClinicianMessagingRepository> repositoryProvider;

  private final Provider<GPContactRepository> gpRepositoryProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ContactGpDomainModule2_ProvidesMessageGpUseCasesFactory(
      Provider<ClinicianMessagingRepository> repositoryProvider,
      Provider<GPContactRepository> gpRepositoryProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gpRepositoryProvider = gpRepositoryProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public MessageGpUseCases get() {
    // The providers are resolved left to right on every call, and nothing is kept between calls,
    // so whether instances are shared depends on how each provider is bound.
    return providesMessageGpUseCases(repositoryProvider.get(), gpRepositoryProvider.get(), patientRepositoryProvider.get(), eventTrackerProvider.get());
  }

  public static ContactGpDomainModule2_ProvidesMessageGpUseCasesFactory create(
      Provider<ClinicianMessagingRepository> repositoryProvider,
      Provider<GPContactRepository> gpRepositoryProvider,
      Provider<PatientRepository> patientRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ContactGpDomainModule2_ProvidesMessageGpUseCasesFactory(repositoryProvider, gpRepositoryProvider, patientRepositoryProvider, eventTrackerProvider);
  }

  public static MessageGpUseCases providesMessageGpUseCases(
      ClinicianMessagingRepository repository, GPContactRepository gpRepository,
      PatientRepository patientRepository, EventTracker eventTracker) {
    // A null result from the module method raises a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(ContactGpDomainModule2.INSTANCE.providesMessageGpUseCases(repository, gpRepository, patientRepository, eventTracker));
  }
}

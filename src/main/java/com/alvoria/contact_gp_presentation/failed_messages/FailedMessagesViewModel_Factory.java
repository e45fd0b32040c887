/*
 * Builds FailedMessagesViewModel instances for dependency injection by pulling one
 * ClinicianMessagingRepository and one PatientRepository from their providers on each get() call
 * and passing them to the constructor. create() wraps the two providers, while newInstance() lets
 * a caller that already holds both repositories skip the providers.
 */
package com.alvoria.contact_gp_presentation.failed_messages;

import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository;
import com.alvoria.patient_domain.repository.PatientRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FailedMessagesViewModel_Factory implements Factory<FailedMessagesViewModel> {
  /**
   * Asked again on every get(), so whether two view models share a repository depends on how that
   * binding is scoped, not on this factory.
   */
  private final Provider<ClinicianMessagingRepository> repositoryProvider;

  private final Provider<PatientRepository> patientRepositoryProvider;

  public FailedMessagesViewModel_Factory(Provider<ClinicianMessagingRepository> repositoryProvider,
      Provider<PatientRepository> patientRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.patientRepositoryProvider = patientRepositoryProvider;
  }

  @Override
  public FailedMessagesViewModel get() {
    return newInstance(repositoryProvider.get(), patientRepositoryProvider.get());
  }

  public static FailedMessagesViewModel_Factory create(
      Provider<ClinicianMessagingRepository> repositoryProvider,
      Provider<PatientRepository> patientRepositoryProvider) {
    return new FailedMessagesViewModel_Factory(repositoryProvider, patientRepositoryProvider);
  }

  public static FailedMessagesViewModel newInstance(ClinicianMessagingRepository repository,
      PatientRepository patientRepository) {
    return new FailedMessagesViewModel(repository, patientRepository);
  }
}

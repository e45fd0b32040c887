/*
 * Supplies PatientRepository to the dependency graph. get resolves an AlvoriaApi from the stored
 * provider and passes it through providesPatientRepository to PatientDataModule.INSTANCE.
 */
package com.alvoria.patient_data.di;

import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi;
import com.alvoria.patient_domain.repository.PatientRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here. Each get() calls the module method again with the provider's current
 * AlvoriaApi.
 */
public final class PatientDataModule_ProvidesPatientRepositoryFactory implements Factory<PatientRepository> {
  private final Provider<AlvoriaApi> apiProvider;

  public PatientDataModule_ProvidesPatientRepositoryFactory(Provider<AlvoriaApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PatientRepository get() {
    return providesPatientRepository(apiProvider.get());
  }

  public static PatientDataModule_ProvidesPatientRepositoryFactory create(
      Provider<AlvoriaApi> apiProvider) {
    return new PatientDataModule_ProvidesPatientRepositoryFactory(apiProvider);
  }

  /**
   * Static entry point for callers that already hold an AlvoriaApi. The module result goes through
   * checkNotNullFromProvides, which throws a NullPointerException when the result is null, so no
   * null repository reaches callers.
   */
  public static PatientRepository providesPatientRepository(AlvoriaApi api) {
    return Preconditions.checkNotNullFromProvides(PatientDataModule.INSTANCE.providesPatientRepository(api));
  }
}

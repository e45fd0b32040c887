/*
 * Builds ClinicianMessagingWorker instances by combining the two run-time arguments from
 * WorkManager, the context and the WorkerParameters, with four injected dependencies: the
 * messaging repository, SwitchDatabase, Logger and BuildRepository. The providers are stored at
 * construction and resolved only when get runs. newInstance is the bare constructor call that
 * fixes the argument order.
 */
package com.alvoria.clinician_messaging_data.util;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_domain.domain.repository.Logger;
import com.alvoria.core_storage.database.SwitchDatabase;

import javax.inject.Provider;

public final class ClinicianMessagingWorker_Factory {
  private final Provider<ClinicianMessagingRepository> repositoryProvider;

  private final Provider<SwitchDatabase> databaseProvider;

  private final Provider<Logger> logProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public ClinicianMessagingWorker_Factory(Provider<ClinicianMessagingRepository> repositoryProvider,
      Provider<SwitchDatabase> databaseProvider, Provider<Logger> logProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.databaseProvider = databaseProvider;
    this.logProvider = logProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  public ClinicianMessagingWorker get(Context appContext, WorkerParameters workerParams) {
    // Each get resolves all four providers at that moment, so a worker created later sees whatever
    // each provider yields then, not a value captured at construction.
    return newInstance(appContext, workerParams, repositoryProvider.get(), databaseProvider.get(), logProvider.get(), buildRepositoryProvider.get());
  }

  public static ClinicianMessagingWorker_Factory create(
      Provider<ClinicianMessagingRepository> repositoryProvider,
      Provider<SwitchDatabase> databaseProvider, Provider<Logger> logProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    return new ClinicianMessagingWorker_Factory(repositoryProvider, databaseProvider, logProvider, buildRepositoryProvider);
  }

  /**
   * Takes every dependency directly, so a worker can be built without any providers.
   */
  public static ClinicianMessagingWorker newInstance(Context appContext,
      WorkerParameters workerParams, ClinicianMessagingRepository repository,
      SwitchDatabase database, Logger log, BuildRepository buildRepository) {
    return new ClinicianMessagingWorker(appContext, workerParams, repository, database, log, buildRepository);
  }
}

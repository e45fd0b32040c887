/*
 * Supplies ClinicianMessagingRepository for injection by pulling an AlvoriaApi, an
 * AlvoriaFileDownloader and a SwitchDatabase from their providers and passing them to the provider
 * method on the ClinicianMessagingDataModule singleton. The static create builds the factory from
 * the three providers. The static provideClinicianMessagingRepository is the shared path that
 * makes the module call and checks the result for null.
 */
package com.alvoria.clinician_messaging_data.di;

import com.alvoria.clinician_messaging_domain.repository.ClinicianMessagingRepository;
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi;
import com.alvoria.core_networking.util.AlvoriaFileDownloader;
import com.alvoria.core_storage.database.SwitchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClinicianMessagingDataModule_ProvideClinicianMessagingRepositoryFactory implements Factory<ClinicianMessagingRepository> {
  private final Provider<AlvoriaApi> apiProvider;

  private final Provider<AlvoriaFileDownloader> fileDownloaderProvider;

  private final Provider<SwitchDatabase> dbProvider;

  public ClinicianMessagingDataModule_ProvideClinicianMessagingRepositoryFactory(
      Provider<AlvoriaApi> apiProvider, Provider<AlvoriaFileDownloader> fileDownloaderProvider,
      Provider<SwitchDatabase> dbProvider) {
    this.apiProvider = apiProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ClinicianMessagingRepository get() {
    // All three dependencies are resolved again on each get and nothing is cached here, so every
    // get yields whatever the module method returns for that call.
    return provideClinicianMessagingRepository(apiProvider.get(), fileDownloaderProvider.get(), dbProvider.get());
  }

  public static ClinicianMessagingDataModule_ProvideClinicianMessagingRepositoryFactory create(
      Provider<AlvoriaApi> apiProvider, Provider<AlvoriaFileDownloader> fileDownloaderProvider,
      Provider<SwitchDatabase> dbProvider) {
    return new ClinicianMessagingDataModule_ProvideClinicianMessagingRepositoryFactory(apiProvider, fileDownloaderProvider, dbProvider);
  }

  public static ClinicianMessagingRepository provideClinicianMessagingRepository(AlvoriaApi api,
      AlvoriaFileDownloader fileDownloader, SwitchDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(ClinicianMessagingDataModule.INSTANCE.provideClinicianMessagingRepository(api, fileDownloader, db));
  }
}

/*
 * Supplies GPMessageDispatcher for injection. get resolves the Application, SwitchDatabase and
 * Logger providers and hands the results to providesMessageDispatcher on the
 * ClinicianMessagingDataModule singleton. create builds the factory from those three providers.
 */
package com.alvoria.clinician_messaging_data.di;

import android.app.Application;

import com.alvoria.clinician_messaging_domain.repository.GPMessageDispatcher;
import com.alvoria.core_domain.domain.repository.Logger;
import com.alvoria.core_storage.database.SwitchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ClinicianMessagingDataModule_ProvidesMessageDispatcherFactory implements Factory<GPMessageDispatcher> {
  private final Provider<Application> appProvider;

  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<Logger> loggerProvider;

  public ClinicianMessagingDataModule_ProvidesMessageDispatcherFactory(
      Provider<Application> appProvider, Provider<SwitchDatabase> dbProvider,
      Provider<Logger> loggerProvider) {
    this.appProvider = appProvider;
    this.dbProvider = dbProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GPMessageDispatcher get() {
    // No caching happens here; each get calls the module method again with freshly resolved
    // dependencies.
    return providesMessageDispatcher(appProvider.get(), dbProvider.get(), loggerProvider.get());
  }

  public static ClinicianMessagingDataModule_ProvidesMessageDispatcherFactory create(
      Provider<Application> appProvider, Provider<SwitchDatabase> dbProvider,
      Provider<Logger> loggerProvider) {
    return new ClinicianMessagingDataModule_ProvidesMessageDispatcherFactory(appProvider, dbProvider, loggerProvider);
  }

  public static GPMessageDispatcher providesMessageDispatcher(Application app, SwitchDatabase db,
      Logger logger) {
    // A null from the module method fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(ClinicianMessagingDataModule.INSTANCE.providesMessageDispatcher(app, db, logger));
  }
}

/*
 * Builds the OrganisationRepository from an AlvoriaApi and a Logger. The constructor and create
 * only store the two providers. get resolves both, the API first, and passes them to the static
 * providesOrganisationRepository, which hands off to AlvoriaUserDataDomain.INSTANCE.
 */
package com.alvoria.alvoria_user_data.di;

import com.alvoria.alvoria_user_domain.repository.OrganisationRepository;
import com.alvoria.core_domain.domain.repository.Logger;
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaUserDataDomain_ProvidesOrganisationRepositoryFactory implements Factory<OrganisationRepository> {
  private final Provider<AlvoriaApi> alvoriaApiProvider;

  private final Provider<Logger> loggerProvider;

  public AlvoriaUserDataDomain_ProvidesOrganisationRepositoryFactory(
      Provider<AlvoriaApi> alvoriaApiProvider, Provider<Logger> loggerProvider) {
    this.alvoriaApiProvider = alvoriaApiProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public OrganisationRepository get() {
    return providesOrganisationRepository(alvoriaApiProvider.get(), loggerProvider.get());
  }

  public static AlvoriaUserDataDomain_ProvidesOrganisationRepositoryFactory create(
      Provider<AlvoriaApi> alvoriaApiProvider, Provider<Logger> loggerProvider) {
    return new AlvoriaUserDataDomain_ProvidesOrganisationRepositoryFactory(alvoriaApiProvider, loggerProvider);
  }

  public static OrganisationRepository providesOrganisationRepository(AlvoriaApi alvoriaApi,
      Logger logger) {
    // If the call returns null, checkNotNullFromProvides throws NullPointerException. Any non-null
    // repository is returned as is, and nothing here caches it between get calls.
    return Preconditions.checkNotNullFromProvides(AlvoriaUserDataDomain.INSTANCE.providesOrganisationRepository(alvoriaApi, logger));
  }
}

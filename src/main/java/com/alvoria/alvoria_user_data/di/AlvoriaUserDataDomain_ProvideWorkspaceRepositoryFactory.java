/*
 * Provides the WorkspaceRepository from a single AlvoriaApi dependency. get resolves the API
 * provider and passes the result to the static provideWorkspaceRepository, which calls the method
 * of the same name on AlvoriaUserDataDomain.INSTANCE. The provider is resolved again on every get.
 */
package com.alvoria.alvoria_user_data.di;

import com.alvoria.alvoria_user_domain.repository.WorkspaceRepository;
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaUserDataDomain_ProvideWorkspaceRepositoryFactory implements Factory<WorkspaceRepository> {
  private final Provider<AlvoriaApi> alvoriaApiProvider;

  public AlvoriaUserDataDomain_ProvideWorkspaceRepositoryFactory(
      Provider<AlvoriaApi> alvoriaApiProvider) {
    this.alvoriaApiProvider = alvoriaApiProvider;
  }

  @Override
  public WorkspaceRepository get() {
    return provideWorkspaceRepository(alvoriaApiProvider.get());
  }

  public static AlvoriaUserDataDomain_ProvideWorkspaceRepositoryFactory create(
      Provider<AlvoriaApi> alvoriaApiProvider) {
    return new AlvoriaUserDataDomain_ProvideWorkspaceRepositoryFactory(alvoriaApiProvider);
  }

  public static WorkspaceRepository provideWorkspaceRepository(AlvoriaApi alvoriaApi) {
    // A null result makes checkNotNullFromProvides throw NullPointerException; otherwise the value
    // passes through unchanged.
    return Preconditions.checkNotNullFromProvides(AlvoriaUserDataDomain.INSTANCE.provideWorkspaceRepository(alvoriaApi));
  }
}

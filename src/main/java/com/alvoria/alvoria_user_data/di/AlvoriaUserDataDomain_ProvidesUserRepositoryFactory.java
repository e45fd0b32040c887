/*
 * Builds a UserRepository for dependency injection by taking one value from each of seven stored
 * providers and passing them, in a fixed order, to the module singleton
 * AlvoriaUserDataDomain.INSTANCE. The static create method wraps the providers in a new factory,
 * and get resolves them on each call. The static providesUserRepository method does the hand-off
 * and rejects a null result, so code that already holds the seven instances can call it without
 * providers.
 */
package com.alvoria.alvoria_user_data.di;

import com.alvoria.alvoria_user_domain.repository.InMemoryAlvoriaUserCache;
import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_user_domain.repository.WorkspaceAgreementRepository;
import com.alvoria.core_domain.domain.repository.Logger;
import com.alvoria.core_networking.endpoints.SwitchApi;
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaApi;
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaAuthApi;
import com.alvoria.core_storage.database.SwitchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a UserRepository by passing seven dependencies to AlvoriaUserDataDomain.INSTANCE. Only
 * providers are stored, so no repository is kept between calls.
 */
public final class AlvoriaUserDataDomain_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  /**
   * Each provider field is set once in the constructor and read only in get, and each provider is
   * asked for its value again on every get call.
   */
  private final Provider<AlvoriaAuthApi> authApiProvider;

  private final Provider<AlvoriaApi> alvoriaApiProvider;

  private final Provider<SwitchApi> switchUserApiProvider;

  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<InMemoryAlvoriaUserCache> inMemoryAlvoriaUserCacheProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<WorkspaceAgreementRepository> workspaceAgreementRepositoryProvider;

  /**
   * Values are passed on by position, so the parameter order here must match create and
   * providesUserRepository.
   */
  public AlvoriaUserDataDomain_ProvidesUserRepositoryFactory(
      Provider<AlvoriaAuthApi> authApiProvider, Provider<AlvoriaApi> alvoriaApiProvider,
      Provider<SwitchApi> switchUserApiProvider, Provider<SwitchDatabase> dbProvider,
      Provider<InMemoryAlvoriaUserCache> inMemoryAlvoriaUserCacheProvider,
      Provider<Logger> loggerProvider,
      Provider<WorkspaceAgreementRepository> workspaceAgreementRepositoryProvider) {
    this.authApiProvider = authApiProvider;
    this.alvoriaApiProvider = alvoriaApiProvider;
    this.switchUserApiProvider = switchUserApiProvider;
    this.dbProvider = dbProvider;
    this.inMemoryAlvoriaUserCacheProvider = inMemoryAlvoriaUserCacheProvider;
    this.loggerProvider = loggerProvider;
    this.workspaceAgreementRepositoryProvider = workspaceAgreementRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // Java evaluates these arguments left to right, so authApiProvider is resolved first and
    // workspaceAgreementRepositoryProvider last. If one provider throws, the later ones are not
    // asked and no repository is built.
    return providesUserRepository(authApiProvider.get(), alvoriaApiProvider.get(), switchUserApiProvider.get(), dbProvider.get(), inMemoryAlvoriaUserCacheProvider.get(), loggerProvider.get(), workspaceAgreementRepositoryProvider.get());
  }

  /**
   * Each call allocates a new factory around the given providers, which are not resolved until get
   * runs.
   */
  public static AlvoriaUserDataDomain_ProvidesUserRepositoryFactory create(
      Provider<AlvoriaAuthApi> authApiProvider, Provider<AlvoriaApi> alvoriaApiProvider,
      Provider<SwitchApi> switchUserApiProvider, Provider<SwitchDatabase> dbProvider,
      Provider<InMemoryAlvoriaUserCache> inMemoryAlvoriaUserCacheProvider,
      Provider<Logger> loggerProvider,
      Provider<WorkspaceAgreementRepository> workspaceAgreementRepositoryProvider) {
    return new AlvoriaUserDataDomain_ProvidesUserRepositoryFactory(authApiProvider, alvoriaApiProvider, switchUserApiProvider, dbProvider, inMemoryAlvoriaUserCacheProvider, loggerProvider, workspaceAgreementRepositoryProvider);
  }

  public static UserRepository providesUserRepository(AlvoriaAuthApi authApi, AlvoriaApi alvoriaApi,
      SwitchApi switchUserApi, SwitchDatabase db, InMemoryAlvoriaUserCache inMemoryAlvoriaUserCache,
      Logger logger, WorkspaceAgreementRepository workspaceAgreementRepository) {
    // checkNotNullFromProvides returns the module's result unchanged, or throws
    // NullPointerException when the module returned null, so a null repository is never injected.
    return Preconditions.checkNotNullFromProvides(AlvoriaUserDataDomain.INSTANCE.providesUserRepository(authApi, alvoriaApi, switchUserApi, db, inMemoryAlvoriaUserCache, logger, workspaceAgreementRepository));
  }
}

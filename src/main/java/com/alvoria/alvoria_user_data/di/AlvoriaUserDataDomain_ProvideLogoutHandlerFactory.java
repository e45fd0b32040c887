/*
 * Builds the AlvoriaLogoutRepository by resolving a SwitchDatabase and an InMemoryAlvoriaUserCache
 * from their providers and passing both to AlvoriaUserDataDomain.INSTANCE.provideLogoutHandler.
 * The constructor and create only store the providers. The work happens in get, which resolves
 * both again on every call. The static provideLogoutHandler can also be called directly when both
 * dependencies are already at hand.
 */
package com.alvoria.alvoria_user_data.di;

import com.alvoria.alvoria_user_domain.repository.AlvoriaLogoutRepository;
import com.alvoria.alvoria_user_domain.repository.InMemoryAlvoriaUserCache;
import com.alvoria.core_storage.database.SwitchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaUserDataDomain_ProvideLogoutHandlerFactory implements Factory<AlvoriaLogoutRepository> {
  private final Provider<SwitchDatabase> dbProvider;

  private final Provider<InMemoryAlvoriaUserCache> inMemoryAlvoriaUserCacheProvider;

  public AlvoriaUserDataDomain_ProvideLogoutHandlerFactory(Provider<SwitchDatabase> dbProvider,
      Provider<InMemoryAlvoriaUserCache> inMemoryAlvoriaUserCacheProvider) {
    this.dbProvider = dbProvider;
    this.inMemoryAlvoriaUserCacheProvider = inMemoryAlvoriaUserCacheProvider;
  }

  @Override
  public AlvoriaLogoutRepository get() {
    return provideLogoutHandler(dbProvider.get(), inMemoryAlvoriaUserCacheProvider.get());
  }

  public static AlvoriaUserDataDomain_ProvideLogoutHandlerFactory create(
      Provider<SwitchDatabase> dbProvider,
      Provider<InMemoryAlvoriaUserCache> inMemoryAlvoriaUserCacheProvider) {
    return new AlvoriaUserDataDomain_ProvideLogoutHandlerFactory(dbProvider, inMemoryAlvoriaUserCacheProvider);
  }

  public static AlvoriaLogoutRepository provideLogoutHandler(SwitchDatabase db,
      InMemoryAlvoriaUserCache inMemoryAlvoriaUserCache) {
    // checkNotNullFromProvides throws a NullPointerException if provideLogoutHandler returns null,
    // so get never hands out null; a non-null value is returned unchanged.
    return Preconditions.checkNotNullFromProvides(AlvoriaUserDataDomain.INSTANCE.provideLogoutHandler(db, inMemoryAlvoriaUserCache));
  }
}

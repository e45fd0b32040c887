/*
 * Supplies the InMemoryAlvoriaUserCache. It takes no dependencies, so the factory holds no state
 * and create always returns the one shared instance kept in InstanceHolder.
 */
package com.alvoria.alvoria_user_data.di;

import com.alvoria.alvoria_user_domain.repository.InMemoryAlvoriaUserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlvoriaUserDataDomain_ProvidesInMemoryCacheFactory implements Factory<InMemoryAlvoriaUserCache> {
  @Override
  public InMemoryAlvoriaUserCache get() {
    return providesInMemoryCache();
  }

  public static AlvoriaUserDataDomain_ProvidesInMemoryCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InMemoryAlvoriaUserCache providesInMemoryCache() {
    // Each call runs providesInMemoryCache on AlvoriaUserDataDomain.INSTANCE again, and the check
    // throws NullPointerException if that returns null.
    return Preconditions.checkNotNullFromProvides(AlvoriaUserDataDomain.INSTANCE.providesInMemoryCache());
  }

  private static final class InstanceHolder {
    private static final AlvoriaUserDataDomain_ProvidesInMemoryCacheFactory INSTANCE = new AlvoriaUserDataDomain_ProvidesInMemoryCacheFactory();
  }
}

/*
 * Supplies an InboxInMemoryCache from AlvoriaWebDataModule.INSTANCE with no inputs, and rejects a
 * null result.
 */
package com.alvoria.alvoria_web_data.di;

import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlvoriaWebDataModule_ProvideInMemoryCacheFactory implements Factory<InboxInMemoryCache> {
  @Override
  public InboxInMemoryCache get() {
    return provideInMemoryCache();
  }

  public static AlvoriaWebDataModule_ProvideInMemoryCacheFactory create() {
    // The factory holds no state, so one shared instance serves every caller. Only create touches
    // the holder class, which delays building that instance until create is first called, and
    // class initialization builds it once.
    return InstanceHolder.INSTANCE;
  }

  public static InboxInMemoryCache provideInMemoryCache() {
    return Preconditions.checkNotNullFromProvides(AlvoriaWebDataModule.INSTANCE.provideInMemoryCache());
  }

  private static final class InstanceHolder {
    private static final AlvoriaWebDataModule_ProvideInMemoryCacheFactory INSTANCE = new AlvoriaWebDataModule_ProvideInMemoryCacheFactory();
  }
}

/*
 * Supplies a ShareLinkRepository to the dependency graph by taking a BuildRepository from its
 * provider and passing it to providesShareLinkRepository on the SharingDataModule singleton. The
 * result is checked for null before it is returned, so a null from the module method fails at that
 * point instead of later.
 */
package com.alvoria.sharing_data.di;

import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.sharing_domain.repository.ShareLinkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharingDataModule_ProvidesShareLinkRepositoryFactory implements Factory<ShareLinkRepository> {
  private final Provider<BuildRepository> buildRepositoryProvider;

  public SharingDataModule_ProvidesShareLinkRepositoryFactory(
      Provider<BuildRepository> buildRepositoryProvider) {
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public ShareLinkRepository get() {
    // A BuildRepository is requested from the provider on every get call, and nothing is cached
    // here.
    return providesShareLinkRepository(buildRepositoryProvider.get());
  }

  public static SharingDataModule_ProvidesShareLinkRepositoryFactory create(
      Provider<BuildRepository> buildRepositoryProvider) {
    return new SharingDataModule_ProvidesShareLinkRepositoryFactory(buildRepositoryProvider);
  }

  public static ShareLinkRepository providesShareLinkRepository(
      BuildRepository buildRepository) {
    return Preconditions.checkNotNullFromProvides(SharingDataModule.INSTANCE.providesShareLinkRepository(buildRepository));
  }
}

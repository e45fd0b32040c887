/*
 * Builds FavouritesUseCases for Dagger from a FavouriteNumberRepository, an EventTracker and a
 * LoggedInUserRepository, resolving each provider only when get() runs and forwarding the values
 * to DirectoryDomainModule.INSTANCE.provideFavouritesUseCases. The static
 * provideFavouritesUseCases lets callers with ready objects bypass the providers, and on both
 * paths a null from the module becomes a NullPointerException.
 */
package com.alvoria.directory_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.directory_domain.use_case.favourites.FavouritesUseCases;
import com.alvoria.number_domain.repository.FavouriteNumberRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectoryDomainModule_ProvideFavouritesUseCasesFactory implements Factory<FavouritesUseCases> {
  private final Provider<FavouriteNumberRepository> favouriteNumberRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  /**
   * Supplies the LoggedInUserRepository that becomes the third module argument.
   */
  private final Provider<LoggedInUserRepository> switchUserRepositoryProvider;

  public DirectoryDomainModule_ProvideFavouritesUseCasesFactory(
      Provider<FavouriteNumberRepository> favouriteNumberRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider) {
    this.favouriteNumberRepositoryProvider = favouriteNumberRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.switchUserRepositoryProvider = switchUserRepositoryProvider;
  }

  @Override
  public FavouritesUseCases get() {
    // Providers are asked left to right on every call; one that throws stops the rest, and the
    // module method is never reached.
    return provideFavouritesUseCases(favouriteNumberRepositoryProvider.get(), eventTrackerProvider.get(), switchUserRepositoryProvider.get());
  }

  public static DirectoryDomainModule_ProvideFavouritesUseCasesFactory create(
      Provider<FavouriteNumberRepository> favouriteNumberRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider) {
    return new DirectoryDomainModule_ProvideFavouritesUseCasesFactory(favouriteNumberRepositoryProvider, eventTrackerProvider, switchUserRepositoryProvider);
  }

  public static FavouritesUseCases provideFavouritesUseCases(
      FavouriteNumberRepository favouriteNumberRepository, EventTracker eventTracker,
      LoggedInUserRepository switchUserRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null FavouritesUseCases.
    return Preconditions.checkNotNullFromProvides(DirectoryDomainModule.INSTANCE.provideFavouritesUseCases(favouriteNumberRepository, eventTracker, switchUserRepository));
  }
}

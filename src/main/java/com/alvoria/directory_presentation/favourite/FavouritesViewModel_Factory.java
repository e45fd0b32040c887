/*
 * Builds a FavouritesViewModel whenever Dagger asks for one. The constructor stores providers for
 * the favourites use cases and for the logged-in user repository. Each get() call takes one value
 * from each provider and passes both to newInstance, which calls the view model's constructor.
 * create() wires the providers in, and newInstance serves callers that already hold both
 * dependencies.
 */
package com.alvoria.directory_presentation.favourite;

import com.alvoria.directory_domain.use_case.favourites.FavouritesUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesViewModel_Factory implements Factory<FavouritesViewModel> {
  private final Provider<FavouritesUseCases> useCasesProvider;

  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  public FavouritesViewModel_Factory(Provider<FavouritesUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FavouritesViewModel get() {
    // The providers are consulted on each call, so whether successive view models share a
    // dependency is decided by the provider, not here.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
  }

  public static FavouritesViewModel_Factory create(
      Provider<FavouritesUseCases> useCasesProvider,
      Provider<LoggedInUserRepository> userRepositoryProvider) {
    return new FavouritesViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static FavouritesViewModel newInstance(FavouritesUseCases useCases,
      LoggedInUserRepository userRepository) {
    return new FavouritesViewModel(useCases, userRepository);
  }
}

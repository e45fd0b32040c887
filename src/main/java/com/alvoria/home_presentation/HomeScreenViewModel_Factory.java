/*
 * Builds HomeScreenViewModel instances from six injected providers. The constructor only stores
 * the providers, get() resolves each one and hands the results to newInstance, and newInstance
 * calls the view model constructor. create() wraps the same providers in a new factory, while
 * newInstance serves callers that already hold the dependencies. All six dependency types differ,
 * so if the argument order in get(), create() or newInstance drifts from the constructor, the code
 * fails to compile rather than wiring the wrong dependencies.
 */
package com.alvoria.home_presentation;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.directory_domain.use_case.email.EmailsUseCases;
import com.alvoria.directory_domain.use_case.number.DirectoryUseCases;
import com.alvoria.home_domain.use_case.HomePageUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeScreenViewModel_Factory implements Factory<HomeScreenViewModel> {
  private final Provider<HomePageUseCases> useCasesProvider;

  private final Provider<DirectoryUseCases> numberUseCasesProvider;

  private final Provider<EmailsUseCases> emailUseCasesProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<LoggedInUserRepository> switchUserProvider;

  private final Provider<UserRepository> alvoriaUserProvider;

  public HomeScreenViewModel_Factory(Provider<HomePageUseCases> useCasesProvider,
      Provider<DirectoryUseCases> numberUseCasesProvider,
      Provider<EmailsUseCases> emailUseCasesProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserProvider,
      Provider<UserRepository> alvoriaUserProvider) {
    // Nothing is resolved here, so no dependency is created until get() is first called.
    this.useCasesProvider = useCasesProvider;
    this.numberUseCasesProvider = numberUseCasesProvider;
    this.emailUseCasesProvider = emailUseCasesProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.switchUserProvider = switchUserProvider;
    this.alvoriaUserProvider = alvoriaUserProvider;
  }

  @Override
  public HomeScreenViewModel get() {
    // Every call resolves all six providers again, in constructor order, and returns a separate
    // view model; an exception from any provider stops before the constructor runs.
    return newInstance(useCasesProvider.get(), numberUseCasesProvider.get(), emailUseCasesProvider.get(), buildRepositoryProvider.get(), switchUserProvider.get(), alvoriaUserProvider.get());
  }

  public static HomeScreenViewModel_Factory create(Provider<HomePageUseCases> useCasesProvider,
      Provider<DirectoryUseCases> numberUseCasesProvider,
      Provider<EmailsUseCases> emailUseCasesProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<LoggedInUserRepository> switchUserProvider,
      Provider<UserRepository> alvoriaUserProvider) {
    // A new factory is returned on every call; no instance is cached.
    return new HomeScreenViewModel_Factory(useCasesProvider, numberUseCasesProvider, emailUseCasesProvider, buildRepositoryProvider, switchUserProvider, alvoriaUserProvider);
  }

  public static HomeScreenViewModel newInstance(HomePageUseCases useCases,
      DirectoryUseCases numberUseCases, EmailsUseCases emailUseCases,
      BuildRepository buildRepository, LoggedInUserRepository switchUser,
      UserRepository alvoriaUser) {
    // The arguments go straight to the constructor with no checks of their own.
    return new HomeScreenViewModel(useCases, numberUseCases, emailUseCases, buildRepository, switchUser, alvoriaUser);
  }
}

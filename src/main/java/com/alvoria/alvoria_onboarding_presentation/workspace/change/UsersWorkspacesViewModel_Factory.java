/*
 * Builds UsersWorkspacesViewModel instances for Dagger from a UsersWorkspacesUseCases provider and
 * a UserRepository provider. get draws one value from each and hands both to newInstance, which
 * calls the constructor.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.change;

import com.alvoria.alvoria_onboarding_domain.use_case.workspace.UsersWorkspacesUseCases;
import com.alvoria.alvoria_user_domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersWorkspacesViewModel_Factory implements Factory<UsersWorkspacesViewModel> {
  private final Provider<UsersWorkspacesUseCases> useCasesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UsersWorkspacesViewModel_Factory(Provider<UsersWorkspacesUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UsersWorkspacesViewModel get() {
    // The order here is use cases then repository, the reverse of the splash factory, because it
    // follows this view model's constructor.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get());
  }

  public static UsersWorkspacesViewModel_Factory create(
      Provider<UsersWorkspacesUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UsersWorkspacesViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  /**
   * Can also be called directly, without providers, to build the view model from objects already
   * in hand.
   */
  public static UsersWorkspacesViewModel newInstance(UsersWorkspacesUseCases useCases,
      UserRepository userRepository) {
    return new UsersWorkspacesViewModel(useCases, userRepository);
  }
}

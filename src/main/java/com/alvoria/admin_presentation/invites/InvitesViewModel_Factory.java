/*
 * Builds InvitesViewModel instances for Dagger from two providers held since construction. Each
 * get() pulls one logged-in user repository and one invites use-cases object and passes them, in
 * that order, through newInstance to the view-model constructor. create is a static alternative to
 * the constructor. newInstance lets a caller that already holds both dependencies skip the
 * providers.
 */
package com.alvoria.admin_presentation.invites;

import com.alvoria.admin_domain.invites.InvitesUseCases;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitesViewModel_Factory implements Factory<InvitesViewModel> {
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<InvitesUseCases> useCasesProvider;

  public InvitesViewModel_Factory(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<InvitesUseCases> useCasesProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public InvitesViewModel get() {
    // Both providers are asked again on every call, so whether two view models share a repository
    // or use-cases object depends on how those providers are scoped, not on this factory.
    return newInstance(userRepositoryProvider.get(), useCasesProvider.get());
  }

  public static InvitesViewModel_Factory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<InvitesUseCases> useCasesProvider) {
    return new InvitesViewModel_Factory(userRepositoryProvider, useCasesProvider);
  }

  public static InvitesViewModel newInstance(LoggedInUserRepository userRepository,
      InvitesUseCases useCases) {
    return new InvitesViewModel(userRepository, useCases);
  }
}

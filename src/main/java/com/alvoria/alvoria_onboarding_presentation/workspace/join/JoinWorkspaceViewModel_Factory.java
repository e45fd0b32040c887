/*
 * Creates JoinWorkspaceViewModel objects from two injected providers, for the join-workspace use
 * cases and a user repository, together with an organisation chosen by the caller. The constructor
 * only stores the providers. Nothing is resolved until get fetches both and passes them, with the
 * organisation, to newInstance.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.join;

import com.alvoria.alvoria_onboarding_domain.use_case.workspace.JoinWorkspaceUseCases;
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation;
import com.alvoria.alvoria_user_domain.repository.UserRepository;

import javax.inject.Provider;

public final class JoinWorkspaceViewModel_Factory {
  private final Provider<JoinWorkspaceUseCases> useCasesProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public JoinWorkspaceViewModel_Factory(Provider<JoinWorkspaceUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public JoinWorkspaceViewModel get(SelectedOrganisation assignedOrg) {
    // The use cases are resolved before the repository and passed by position, matching the
    // parameter order of newInstance and the view model constructor.
    return newInstance(useCasesProvider.get(), userRepositoryProvider.get(), assignedOrg);
  }

  public static JoinWorkspaceViewModel_Factory create(
      Provider<JoinWorkspaceUseCases> useCasesProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new JoinWorkspaceViewModel_Factory(useCasesProvider, userRepositoryProvider);
  }

  public static JoinWorkspaceViewModel newInstance(JoinWorkspaceUseCases useCases,
      UserRepository userRepository, SelectedOrganisation assignedOrg) {
    return new JoinWorkspaceViewModel(useCases, userRepository, assignedOrg);
  }
}

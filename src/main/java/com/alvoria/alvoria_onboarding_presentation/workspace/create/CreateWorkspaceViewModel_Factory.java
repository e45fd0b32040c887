/*
 * Creates CreateWorkspaceViewModel objects from the use cases held by an injected Provider and two
 * values the caller passes in: the assigned organisation and an example workspace. get resolves
 * the provider and forwards everything to newInstance, the one place the constructor runs.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.create;

import com.alvoria.alvoria_onboarding_domain.use_case.workspace.CreateWorkspaceUseCases;
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation;
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace;

import javax.inject.Provider;

public final class CreateWorkspaceViewModel_Factory {
  private final Provider<CreateWorkspaceUseCases> useCasesProvider;

  public CreateWorkspaceViewModel_Factory(Provider<CreateWorkspaceUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  public CreateWorkspaceViewModel get(SelectedOrganisation assignedOrg,
      ExampleWorkspace exampleWorkspace) {
    // The provider is asked again on every call, so two view models share a use-case object only
    // if the provider's binding returns the same one.
    return newInstance(useCasesProvider.get(), assignedOrg, exampleWorkspace);
  }

  public static CreateWorkspaceViewModel_Factory create(
      Provider<CreateWorkspaceUseCases> useCasesProvider) {
    return new CreateWorkspaceViewModel_Factory(useCasesProvider);
  }

  public static CreateWorkspaceViewModel newInstance(CreateWorkspaceUseCases useCases,
      SelectedOrganisation assignedOrg, ExampleWorkspace exampleWorkspace) {
    return new CreateWorkspaceViewModel(useCases, assignedOrg, exampleWorkspace);
  }
}

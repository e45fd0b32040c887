/*
 * Adapts CreateWorkspaceViewModel_Factory to the CreateWorkspaceViewModel.Factory interface:
 * create(org, workspace) forwards both arguments to the delegate's get. Each static method builds
 * one adapter and wraps it with InstanceFactory, so the returned provider hands back that same
 * adapter on every get.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.create;

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation;
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateWorkspaceViewModel_Factory_Impl implements CreateWorkspaceViewModel.Factory {
  private final CreateWorkspaceViewModel_Factory delegateFactory;

  CreateWorkspaceViewModel_Factory_Impl(CreateWorkspaceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateWorkspaceViewModel create(SelectedOrganisation assignedOrg,
      ExampleWorkspace exampleWorkspace) {
    return delegateFactory.get(assignedOrg, exampleWorkspace);
  }

  public static Provider<CreateWorkspaceViewModel.Factory> create(
      CreateWorkspaceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateWorkspaceViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same as create above, except that the result is typed as dagger.internal.Provider instead of
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<CreateWorkspaceViewModel.Factory> createFactoryProvider(
      CreateWorkspaceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateWorkspaceViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts JoinWorkspaceViewModel_Factory to the JoinWorkspaceViewModel.Factory interface by
 * forwarding the organisation argument to the delegate's get. Each static method builds one
 * adapter and wraps it in InstanceFactory, so its provider returns that one adapter on every call.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.join;

import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class JoinWorkspaceViewModel_Factory_Impl implements JoinWorkspaceViewModel.Factory {
  private final JoinWorkspaceViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside this package instances come only from the static create methods.
   */
  JoinWorkspaceViewModel_Factory_Impl(JoinWorkspaceViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public JoinWorkspaceViewModel create(SelectedOrganisation assignedOrg) {
    return delegateFactory.get(assignedOrg);
  }

  public static Provider<JoinWorkspaceViewModel.Factory> create(
      JoinWorkspaceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new JoinWorkspaceViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<JoinWorkspaceViewModel.Factory> createFactoryProvider(
      JoinWorkspaceViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new JoinWorkspaceViewModel_Factory_Impl(delegateFactory));
  }
}

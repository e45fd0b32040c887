/*
 * Implements EditEmailViewModel.Factory by forwarding create(email) to an
 * EditEmailViewModel_Factory, which adds the injected dependencies. Both static methods wrap a new
 * implementation in an InstanceFactory, so every get on the returned provider yields that same
 * factory object.
 */
package com.alvoria.directory_presentation.edit.email;

import com.alvoria.email_domain.model.Email;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditEmailViewModel_Factory_Impl implements EditEmailViewModel.Factory {
  private final EditEmailViewModel_Factory delegateFactory;

  EditEmailViewModel_Factory_Impl(EditEmailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditEmailViewModel create(Email emailToEdit) {
    return delegateFactory.get(emailToEdit);
  }

  public static Provider<EditEmailViewModel.Factory> create(
      EditEmailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditEmailViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Builds the same thing as create(delegateFactory), but typed as Dagger's internal Provider
   * instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<EditEmailViewModel.Factory> createFactoryProvider(
      EditEmailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditEmailViewModel_Factory_Impl(delegateFactory));
  }
}

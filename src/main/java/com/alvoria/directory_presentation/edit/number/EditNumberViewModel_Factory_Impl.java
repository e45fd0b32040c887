/*
 * Implements EditNumberViewModel.Factory by passing create(number) through to an
 * EditNumberViewModel_Factory, which supplies the injected dependencies. Each static method wraps
 * one new implementation in an InstanceFactory, so repeated get calls on the returned provider
 * give that single factory object.
 */
package com.alvoria.directory_presentation.edit.number;

import com.alvoria.number_domain.model.HospitalNumber;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditNumberViewModel_Factory_Impl implements EditNumberViewModel.Factory {
  private final EditNumberViewModel_Factory delegateFactory;

  EditNumberViewModel_Factory_Impl(EditNumberViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EditNumberViewModel create(HospitalNumber numberToEdit) {
    return delegateFactory.get(numberToEdit);
  }

  public static Provider<EditNumberViewModel.Factory> create(
      EditNumberViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditNumberViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create(delegateFactory), only typed as Dagger's internal Provider
   * instead of javax.inject.Provider.
   */
  public static dagger.internal.Provider<EditNumberViewModel.Factory> createFactoryProvider(
      EditNumberViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new EditNumberViewModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Adapts ModifiedNumberViewModel_Factory to the ModifiedNumberViewModel.Factory interface, so
 * callers can call create(number) to obtain a view model. Each static method wraps one new adapter
 * in an InstanceFactory. Every lookup through that provider then returns the same adapter.
 */
package com.alvoria.directory_monitoring_presentation.modified_number;

import com.alvoria.number_domain.model.ModifiedNumber;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ModifiedNumberViewModel_Factory_Impl implements ModifiedNumberViewModel.Factory {
  private final ModifiedNumberViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside code obtains instances through the static create methods.
   */
  ModifiedNumberViewModel_Factory_Impl(ModifiedNumberViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ModifiedNumberViewModel create(ModifiedNumber modifiedNumber) {
    return delegateFactory.get(modifiedNumber);
  }

  public static Provider<ModifiedNumberViewModel.Factory> create(
      ModifiedNumberViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ModifiedNumberViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same adapter as create(), typed as Dagger's own Provider.
   */
  public static dagger.internal.Provider<ModifiedNumberViewModel.Factory> createFactoryProvider(
      ModifiedNumberViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ModifiedNumberViewModel_Factory_Impl(delegateFactory));
  }
}

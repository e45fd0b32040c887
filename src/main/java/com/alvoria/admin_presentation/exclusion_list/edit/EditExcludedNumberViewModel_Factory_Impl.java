/*
 * Adapts EditExcludedNumberViewModel_Factory to the view model's own Factory interface by
 * forwarding create(ExcludedNumber) to the delegate's get. Each static create method wraps a new
 * adapter in an InstanceFactory, so the resulting provider returns that one adapter every time.
 * One returns a javax.inject Provider, the other Dagger's own Provider type.
 */
package com.alvoria.admin_presentation.exclusion_list.edit;

import com.alvoria.number_domain.model.ExcludedNumber;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditExcludedNumberViewModel_Factory_Impl implements EditExcludedNumberViewModel.Factory {

    private final EditExcludedNumberViewModel_Factory delegateFactory;

    /**
     * Package-private, so outside the package an adapter is obtained only through the static
     * methods.
     */
    EditExcludedNumberViewModel_Factory_Impl(EditExcludedNumberViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public EditExcludedNumberViewModel create(ExcludedNumber excludedNumber) {
        // No dependencies are resolved here; the delegate pulls them from its providers on each
        // call.
        return delegateFactory.get(excludedNumber);
    }

    public static Provider<EditExcludedNumberViewModel.Factory> create(
            EditExcludedNumberViewModel_Factory delegateFactory) {
        return InstanceFactory.create(
                new EditExcludedNumberViewModel_Factory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<EditExcludedNumberViewModel.Factory> createFactoryProvider(
            EditExcludedNumberViewModel_Factory delegateFactory) {
        return InstanceFactory.create(
                new EditExcludedNumberViewModel_Factory_Impl(delegateFactory));
    }
}

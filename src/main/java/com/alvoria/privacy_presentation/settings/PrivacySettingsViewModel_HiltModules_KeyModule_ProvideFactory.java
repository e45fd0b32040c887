/*
 * Supplies the Boolean key-set entry for PrivacySettingsViewModel by delegating to
 * KeyModule.provide, which always returns true.
 */
package com.alvoria.privacy_presentation.settings;

import dagger.internal.Factory;

public final class PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The nested holder class is initialised on first access, so create() returns one shared
     * factory instance.
     */
    private static final class InstanceHolder {
        private static final PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        return provide();
    }

    public static PrivacySettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PrivacySettingsViewModel_HiltModules.KeyModule.provide();
    }
}

/*
 * Registers EmailInviteViewModel with Hilt's view model lookup in two steps. KeyModule adds the
 * class key to the key set in the activity-retained component, and BindsModule maps that same key
 * to the instance, exposed as a ViewModel, in the view model component. Both modules must use the
 * same class key, or Hilt cannot match the key to a binding.
 */
package com.alvoria.admin_presentation.dashbaord.invite;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EmailInviteViewModel_HiltModules {

    private EmailInviteViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(EmailInviteViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The boolean itself carries no meaning; only the key entry it adds to the map
            // matters.
            return true;
        }
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {

        private BindsModule() {
        }

        @Binds
        @LazyClassKey(EmailInviteViewModel.class)
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel binds(EmailInviteViewModel $vm);
    }
}

/*
 * Registers ExclusionListViewModel with Hilt's view model lookup. KeyModule adds the class key to
 * the key set in the activity-retained component, and BindsModule maps that key to the instance,
 * exposed as a ViewModel, in the view model component. Both must use the same class key.
 */
package com.alvoria.admin_presentation.exclusion_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExclusionListViewModel_HiltModules {

    private ExclusionListViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(ExclusionListViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The returned value is unused as data; the key it is filed under is what registers
            // the view model.
            return true;
        }
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {

        private BindsModule() {
        }

        @Binds
        @LazyClassKey(ExclusionListViewModel.class)
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel binds(ExclusionListViewModel $vm);
    }
}

package com.alvoria.admin_presentation.exclusion_list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ExclusionListViewModel_HiltModules {

    private ExclusionListViewModel_HiltModules() {
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {
        }

        /**
         * The true value carries no data; the entry only marks this class in the key map.
         */
        @Provides
        @IntoMap
        @LazyClassKey(ExclusionListViewModel.class)
        public static boolean provide() {
            return true;
        }
    }

    @dagger.Module
    public abstract static class BindsModule {

        private BindsModule() {
        }

        /**
         * Must use the same class key as the KeyModule entry above.
         */
        @Binds
        @LazyClassKey(ExclusionListViewModel.class)
        @IntoMap
        public abstract ViewModel binds(ExclusionListViewModel $vm);
    }
}

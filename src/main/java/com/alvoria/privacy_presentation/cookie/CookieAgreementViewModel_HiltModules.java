/*
 * Registers CookieAgreementViewModel with Hilt's view-model lookup in two parts. BindsModule,
 * installed in the ViewModelComponent, maps the class key to the constructed view model.
 * KeyModule, installed in the ActivityRetainedComponent, adds the same key to a key set. The two
 * modules must use the same class key to match up.
 */
package com.alvoria.privacy_presentation.cookie;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CookieAgreementViewModel_HiltModules {
    private CookieAgreementViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds adds no logic; the injected CookieAgreementViewModel is exposed as a plain
         * ViewModel under its class key.
         */
        @LazyClassKey(CookieAgreementViewModel.class)
        @Binds
        @IntoMap
        @HiltViewModelMap
        public abstract ViewModel binds(CookieAgreementViewModel cookieAgreementViewModel);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        private KeyModule() {
        }

        @LazyClassKey(CookieAgreementViewModel.class)
        @IntoMap
        @Provides
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value true is only the map entry; the key being present is what counts.
            return true;
        }
    }
}

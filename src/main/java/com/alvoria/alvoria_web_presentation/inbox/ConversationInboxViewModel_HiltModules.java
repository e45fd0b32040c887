/*
 * Registers ConversationInboxViewModel with Hilt in two parts. BindsModule puts the instance into
 * the ViewModel map of ViewModelComponent. KeyModule adds the same class key to the key set of
 * ActivityRetainedComponent, which lets Hilt recognise the class as injectable.
 */
package com.alvoria.alvoria_web_presentation.inbox;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConversationInboxViewModel_HiltModules {
  /**
   * The private constructor blocks outside instantiation, because the outer class only groups the
   * two modules.
   */
  private ConversationInboxViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConversationInboxViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ConversationInboxViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the map key carries meaning here; the constant true just gives the key-set entry a
     * value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ConversationInboxViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

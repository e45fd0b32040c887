package com.alvoria.alvoria_web_presentation.message_gp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageGpViewModel_HiltModules {
  private MessageGpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers the view model in the ViewModel map under its class key. KeyModule must use the
     * same key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MessageGpViewModel.class)
    public abstract ViewModel binds(MessageGpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key is meaningful here, and the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MessageGpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

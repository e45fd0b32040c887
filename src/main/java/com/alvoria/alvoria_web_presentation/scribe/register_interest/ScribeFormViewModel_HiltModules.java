/*
 * Registers ScribeFormViewModel with Hilt's view-model lookup in two halves. KeyModule, installed
 * in the activity-retained component, adds the class key to a key set. BindsModule, installed in
 * the view-model component, maps that same key to the view model as a ViewModel.
 */
package com.alvoria.alvoria_web_presentation.scribe.register_interest;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScribeFormViewModel_HiltModules {
  /**
   * The private constructor means this class, which only groups the two modules, cannot be
   * instantiated from outside.
   */
  private ScribeFormViewModel_HiltModules() {}

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ScribeFormViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(ScribeFormViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScribeFormViewModel vm);
  }
}

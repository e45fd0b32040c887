package com.alvoria.onboarding_presentation.sign_up.grade;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class GradeSelectViewModel_HiltModules {
  private GradeSelectViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds GradeSelectViewModel to the ViewModel map under its class key, so a lookup by that
     * class resolves to this binding.
     */
    @Binds
    @IntoMap
    @LazyClassKey(GradeSelectViewModel.class)
    public abstract ViewModel binds(GradeSelectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true. Only the presence of the GradeSelectViewModel key in this map
     * carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(GradeSelectViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}

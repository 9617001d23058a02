package org.valnoria.gliv.ux.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the MrnAddViewModel class.
 */
public final class MrnAddViewModel_HiltModules {
  private MrnAddViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers MrnAddViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MrnAddViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MrnAddViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MrnAddViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

/*
 * Makes MembersViewModel discoverable through HiltViewModelMap. The private constructors keep the
 * wrapper and both modules from being instantiated, since their members are static or abstract.
 */
package org.valnoria.gliv.ux.circle.member;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the MembersViewModel class.
 */
public final class MembersViewModel_HiltModules {
  private MembersViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MembersViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // This is a constant placeholder: only the presence of the class key in the key set carries
      // meaning.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected MembersViewModel, built through MembersViewModel_Factory, as a plain
     * ViewModel map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MembersViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MembersViewModel vm);
  }
}

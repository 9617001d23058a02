package org.valnoria.gliv.ux.circle.member.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the MemberListViewModel class.
 */
public final class MemberListViewModel_HiltModules {
  private MemberListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers MemberListViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MemberListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MemberListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the matching key to the set of injectable view model classes.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MemberListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

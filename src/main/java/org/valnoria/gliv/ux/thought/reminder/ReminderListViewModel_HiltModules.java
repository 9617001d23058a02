package org.valnoria.gliv.ux.thought.reminder;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Pairs the map binding with its key entry; both are keyed by the ReminderListViewModel class.
 */
public final class ReminderListViewModel_HiltModules {
  private ReminderListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers ReminderListViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ReminderListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ReminderListViewModel vm);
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
    @LazyClassKey(ReminderListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

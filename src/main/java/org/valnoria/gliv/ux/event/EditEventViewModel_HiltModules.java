/*
 * Groups two modules that register EditEventViewModel in the view model map keyed by class.
 * BindsModule maps the class key to the injected EditEventViewModel itself. KeyModule adds a true
 * entry under the same key to the key set. The private constructors keep all three classes from
 * being instantiated.
 */
package org.valnoria.gliv.ux.event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditEventViewModel_HiltModules {
  private EditEventViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Registers EditEventViewModel in the class-keyed map of view models.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EditEventViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditEventViewModel vm);
  }

  /**
   * The boolean carries no data of its own; only the presence of the class key in the key set
   * matters.
   */
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditEventViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}

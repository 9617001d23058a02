package org.valnoria.gliv.ux.event;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers EditEventViewModel with Hilt's ViewModel factory: one module supplies the instance,
 * the other advertises its key.
 */
public final class EditEventViewModel_HiltModules {
  private EditEventViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name, and it must equal the string returned by
     * KeyModule.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.event.EditEventViewModel")
    public abstract ViewModel binds(EditEventViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.event.EditEventViewModel";
    }
  }
}

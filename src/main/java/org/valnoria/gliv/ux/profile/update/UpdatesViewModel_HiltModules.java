package org.valnoria.gliv.ux.profile.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdatesViewModel_HiltModules {
  private UpdatesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match KeyModule.provide exactly for lookup to succeed.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.profile.update.UpdatesViewModel")
    public abstract ViewModel binds(UpdatesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the view model name to the key set; kept identical to the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.profile.update.UpdatesViewModel";
    }
  }
}

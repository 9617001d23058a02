package org.valnoria.gliv.ux.profile.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Holder for the two modules that register UpdateViewModel in the view model maps; never
 * instantiated.
 */
public final class UpdateViewModel_HiltModules {
  private UpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule provides, or the view model cannot be looked up.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.profile.update.UpdateViewModel")
    public abstract ViewModel binds(UpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds this view model's name to the key set; keep it identical to the BindsModule key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.profile.update.UpdateViewModel";
    }
  }
}

package org.valnoria.gliv.ux.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ServicesStatusViewModel with Hilt; the class only groups its modules.
 */
public final class ServicesStatusViewModel_HiltModules {
  private ServicesStatusViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map entry keyed by the view model class name so the factory can find it.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.profile.ServicesStatusViewModel")
    public abstract ViewModel binds(ServicesStatusViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This string must equal the StringKey above; a mismatch leaves the view model unregistered.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.profile.ServicesStatusViewModel";
    }
  }
}

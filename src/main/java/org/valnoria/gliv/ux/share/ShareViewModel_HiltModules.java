package org.valnoria.gliv.ux.share;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ShareViewModel under its fully qualified class name as key.
 */
public final class ShareViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must be identical to the map key below; a mismatch leaves the key set and view model map
      // out of step.
      return "org.valnoria.gliv.ux.share.ShareViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into a map keyed by that same string.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.share.ShareViewModel")
    public abstract ViewModel binds(ShareViewModel vm);
  }

  private ShareViewModel_HiltModules() {
  }
}

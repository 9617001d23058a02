package org.valnoria.gliv.ux.profile.feedprefs;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Groups the Hilt modules that register FeedPreferenceViewModel.
 */
public final class FeedPreferenceViewModel_HiltModules {
  private FeedPreferenceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map entry keyed by the fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceViewModel")
    public abstract ViewModel binds(FeedPreferenceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must match the StringKey above exactly, or lookup of the view model fails.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "org.valnoria.gliv.ux.profile.feedprefs.FeedPreferenceViewModel";
    }
  }
}

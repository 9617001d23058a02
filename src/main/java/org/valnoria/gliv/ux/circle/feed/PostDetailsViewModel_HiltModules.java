package org.valnoria.gliv.ux.circle.feed;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * A generated module which supports {@link PostDetailsViewModel} Hilt integration.
 */
public final class PostDetailsViewModel_HiltModules {
  private PostDetailsViewModel_HiltModules() {
  }

  /**
   * A generated binding module for binding {@link PostDetailsViewModel} into the map of
   * {@link ViewModel}
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the class's full name as a string. It must stay the same as the string returned
     * by KeyModule.provide, or the lookup will not find this binding.
     */
    @Binds
    @IntoMap
    @StringKey("org.valnoria.gliv.ux.circle.feed.PostDetailsViewModel")
    public abstract ViewModel binds(PostDetailsViewModel viewModel);
  }

  /**
   * A generated module that provides the {@link PostDetailsViewModel} key into a set.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the key of {@link PostDetailsViewModel} in the map of {@link ViewModel}.
     */
    @Provides
    @IntoSet
    public static String provide() {
      // This must match the @StringKey on BindsModule.binds exactly, character for character.
      return "org.valnoria.gliv.ux.circle.feed.PostDetailsViewModel";
    }
  }
}
